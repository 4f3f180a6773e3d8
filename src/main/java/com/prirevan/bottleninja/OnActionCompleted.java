/*
 * Marks a Runnable as a completion action; it adds no members of its own.
 */
package com.prirevan.bottleninja;

public interface OnActionCompleted extends Runnable {
}

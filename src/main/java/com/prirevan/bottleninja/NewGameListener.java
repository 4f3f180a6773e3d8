/*
 * Callback that the new-game dialog calls when the player confirms a reset.
 */
package com.prirevan.bottleninja;

public interface NewGameListener {
	public void startNewGame();
}

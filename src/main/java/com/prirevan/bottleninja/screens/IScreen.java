package com.prirevan.bottleninja.screens;

/**
 * One screen of the game, held by BottleNinja.
 */
public interface IScreen {
	public void render(float delta);

	/**
	 * 0 keeps the screen, 1 goes on to the next one, 2 goes back to the front page.
	 */
	public int isDone();

	/**
	 * Frees what the screen holds and leaves isDone() as it was.
	 */
	public void dispose();
}

package com.prirevan.bottleninja.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;
import com.prirevan.bottleninja.AndroidListener;

/**
 * What the screens share: a batch and the font to draw with, the button image, and the value of
 * isDone(), which dispose() leaves as it was. Coordinates are the window's pixels, y up.
 */
abstract class BaseScreen implements IScreen {

	protected static final float BUTTON_WIDTH = 120;
	private static final float BUTTON_HEIGHT = 40;

	protected final AndroidListener listener;
	protected final SpriteBatch batch = new SpriteBatch();
	protected final BitmapFont font = new BitmapFont();
	private final Texture button = new Texture("button.png");
	protected int done = 0;

	protected BaseScreen(AndroidListener listener) {
		this.listener = listener;
		// Back is the game's, not the system's.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	/**
	 * Draws one frame and handles its input, inside the batch.
	 */
	protected abstract void draw(float delta, float width, float height);

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		draw(delta, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
	}

	@Override
	public int isDone() {
		return done;
	}

	@Override
	public void dispose() {
		batch.dispose();
		font.dispose();
		button.dispose();
	}

	/**
	 * Back on Android, Escape on the desktop.
	 */
	protected boolean backPressed() {
		return Gdx.input.isKeyJustPressed(Input.Keys.BACK) || Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE);
	}

	/**
	 * Draws a line of text centred across the window.
	 */
	protected void text(String text, float y) {
		font.draw(batch, text, 0, y, Gdx.graphics.getWidth(), Align.center, false);
	}

	/**
	 * Draws a button with its word, its lower left corner at x, y, and tells whether a touch has
	 * just begun on it.
	 */
	protected boolean button(String word, float x, float y) {
		batch.draw(button, x, y, BUTTON_WIDTH, BUTTON_HEIGHT);
		font.draw(batch, word, x, y + (BUTTON_HEIGHT + font.getCapHeight()) / 2, BUTTON_WIDTH, Align.center, false);
		return Gdx.input.justTouched() && new Rectangle(x, y, BUTTON_WIDTH, BUTTON_HEIGHT)
				.contains(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY());
	}
}

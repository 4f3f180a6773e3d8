package com.prirevan.bottleninja.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.prirevan.bottleninja.AndroidListener;
import com.prirevan.bottleninja.NewGameListener;

import java.util.Iterator;

/**
 * One round. Bottles are thrown up from below the bottom edge and fall back. A touch, or a drag,
 * over a bottle slices it for a point; a bottle that falls back whole is a miss, and the third miss
 * ends the round.
 */
public class GameLoop extends BaseScreen {

	private static final int MAX_MISSES = 3;
	// Seconds between two throws
	private static final float THROW_TIME = 1;

	/**
	 * The score of the last round that ended, for MiddleScreen.
	 */
	static int lastScore = 0;

	private static class Bottle extends Rectangle {
		float speedX, speedY;
	}

	private final Texture bottle = new Texture("bottle.png");
	private final Array<Bottle> bottles = new Array<Bottle>();
	private float throwTimer = 0;
	private int score = 0;
	private int misses = 0;
	private boolean isFirstFrame = true;

	public GameLoop(AndroidListener listener) {
		super(listener);
		listener.stopAd();
		listener.startLoader();
		listener.popHelp();
	}

	@Override
	protected void draw(float delta, float width, float height) {
		throwTimer += delta;
		if (throwTimer >= THROW_TIME) {
			throwTimer -= THROW_TIME;
			throwBottle(width, height);
		}

		float x = Gdx.input.getX(), y = height - Gdx.input.getY();
		boolean touched = Gdx.input.isTouched();
		for (Iterator<Bottle> it = bottles.iterator(); it.hasNext();) {
			Bottle b = it.next();
			// Gravity pulls by the window's height a second, every second.
			b.speedY -= height * delta;
			b.x += b.speedX * delta;
			b.y += b.speedY * delta;
			// Sliced where the touch moved over it since the last frame
			if (touched && Intersector.intersectSegmentRectangle(x - Gdx.input.getDeltaX(), y + Gdx.input.getDeltaY(), x, y, b)) {
				it.remove();
				score++;
			} else if (b.speedY < 0 && b.y < -b.height) {
				it.remove();
				misses++;
			} else {
				batch.draw(bottle, b.x, b.y, b.width, b.height);
			}
		}

		font.draw(batch, "Score: " + score, 10, height - 10);
		font.draw(batch, "Misses: " + misses, 10, height - 30);
		if (button("New", width - BUTTON_WIDTH - 10, height - 50)) {
			listener.popNewGameDialog(new NewGameListener() {
				@Override
				public void startNewGame() {
					// Called on the UI thread: the round is cleared on the render thread.
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							bottles.clear();
							throwTimer = 0;
							score = 0;
							misses = 0;
						}
					});
				}
			});
		}

		if (misses >= MAX_MISSES) {
			lastScore = score;
			done = 1;
		} else if (backPressed()) {
			done = 2;
		}
		if (isFirstFrame) {
			isFirstFrame = false;
			listener.stopLoader();
		}
	}

	/**
	 * Throws a bottle up from a random place below the bottom edge, high enough to rise into the
	 * upper half of the window.
	 */
	private void throwBottle(float width, float height) {
		Bottle b = new Bottle();
		b.set(MathUtils.random(width - bottle.getWidth()), -bottle.getHeight(), bottle.getWidth(), bottle.getHeight());
		b.speedX = MathUtils.random(-width, width) / 8;
		// Under that gravity a bottle thrown at this speed rises this part of the height.
		b.speedY = height * (float) Math.sqrt(2 * MathUtils.random(0.5f, 0.9f));
		bottles.add(b);
	}

	@Override
	public void dispose() {
		super.dispose();
		bottle.dispose();
	}
}

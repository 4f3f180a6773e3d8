package com.prirevan.bottleninja.screens;

import com.prirevan.bottleninja.AndroidListener;

/**
 * After a round: its score, another round, or the score sent to the leaderboard. Back goes to the
 * front page.
 */
public class MiddleScreen extends BaseScreen {

	public MiddleScreen(AndroidListener listener) {
		super(listener);
		listener.startAd();
	}

	@Override
	protected void draw(float delta, float width, float height) {
		float x = (width - BUTTON_WIDTH) / 2;
		text("Game over", height * 3 / 4);
		text("Score: " + GameLoop.lastScore, height * 3 / 4 - 30);
		if (button("Play again", x, height / 2)) {
			done = 1;
		}
		if (button("Submit", x, height / 2 - 60)) {
			listener.submitScore(GameLoop.lastScore);
		}
		if (backPressed()) {
			done = 2;
		}
	}
}

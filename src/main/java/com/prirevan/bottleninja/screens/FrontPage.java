package com.prirevan.bottleninja.screens;

import com.prirevan.bottleninja.AndroidListener;

/**
 * The title and the menu, with the banner shown. Back asks the host to exit.
 */
public class FrontPage extends BaseScreen {

	public FrontPage(AndroidListener listener) {
		super(listener);
		listener.startAd();
	}

	@Override
	protected void draw(float delta, float width, float height) {
		float x = (width - BUTTON_WIDTH) / 2;
		text("Bottle Ninja", height * 3 / 4);
		if (button("Play", x, height / 2)) {
			done = 1;
		}
		if (button("High score", x, height / 2 - 60)) {
			listener.startHighScore();
		}
		if (button("More", x, height / 2 - 120)) {
			listener.startMoreActivity();
		}
		if (backPressed()) {
			listener.exit();
		}
	}
}

/*
 * Desktop launcher that opens a 320 by 480 window titled Bottle Ninja and runs the game with
 * itself as the platform listener. Every callback is empty, so ads, score boards, loaders and
 * dialogs do nothing on desktop, and the new-game listener passed in is never called.
 */
package com.prirevan.bottleninja;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class BottleNinjaDesktop implements AndroidListener {
	public static void main (String[] argv) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Bottle Ninja";
		cfg.width = 320;
		cfg.height = 480;

		new LwjglApplication(new BottleNinja(new BottleNinjaDesktop()), cfg);
	}

	@Override
	public void startAd() {
	}

	@Override
	public void stopAd() {
	}

	@Override
	public void startMoreActivity() {
	}

	@Override
	public void startHighScore() {
	}

	@Override
	public void submitScore(int score) {
	}

	@Override
	public void startLoader() {
	}

	@Override
	public void stopLoader() {
	}

	@Override
	public void exit() {
	}

	@Override
	public void popHelp() {
	}

	@Override
	public void popNewGameDialog(NewGameListener listener) {
	}
}

/*
 * Acts as the game's top-level application listener, holding one current screen and rendering it
 * each frame. Each screen reports through isDone: zero keeps it running, and a nonzero code makes
 * render dispose it and pick the next screen from its type and code. Platform requests reach the
 * activity through the listener handed to every new screen.
 */
package com.prirevan.bottleninja;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.prirevan.bottleninja.screens.FrontPage;
import com.prirevan.bottleninja.screens.GameLoop;
import com.prirevan.bottleninja.screens.IScreen;
import com.prirevan.bottleninja.screens.MiddleScreen;

public class BottleNinja implements ApplicationListener {

	private final AndroidListener listener;
	private boolean isInitialized = false;
	private IScreen screen;

	public BottleNinja(AndroidListener androidListener) {
		this.listener = androidListener;
	}

	@Override
	public void dispose() {
		screen.dispose();
	}

	@Override
	public void render() {
		screen.render(Gdx.graphics.getDeltaTime());
		// Transitions: FrontPage 1 goes to GameLoop; GameLoop 1 goes to MiddleScreen and 2 to
		// FrontPage; MiddleScreen 1 goes to GameLoop and 2 to FrontPage.
		if (screen.isDone() != 0) {
			screen.dispose();
			if (screen instanceof FrontPage && screen.isDone() == 1) {
				screen = new GameLoop(listener);
			} else if (screen instanceof GameLoop && screen.isDone() == 2) {
				screen = new FrontPage(listener);
			} else if (screen instanceof GameLoop && screen.isDone() == 1) {
				screen = new MiddleScreen(listener);
			} else if (screen instanceof MiddleScreen && screen.isDone() == 2) {
				screen = new FrontPage(listener);
			} else if (screen instanceof MiddleScreen && screen.isDone() == 1) {
				screen = new GameLoop(listener);
			}
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void create() {
		// The flag makes a repeated create call keep the current screen rather than start over at
		// FrontPage.
		if (!isInitialized) {
			screen = new FrontPage(listener);
			isInitialized = true;
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}

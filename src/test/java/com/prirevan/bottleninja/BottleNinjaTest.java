/*
 * Plays the game frame by frame through BottleNinja's create and render and checks what it asks of
 * the mocked host. setUp fills libGDX's static slots with mocks before create, and each test
 * steers a frame by changing what the mocked input answers before render. Touches are given y
 * down, while the screens place their buttons y up, so window y 220 is 260 on screen.
 */
package com.prirevan.bottleninja;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.stubbing.Answer;

import java.nio.IntBuffer;
import java.util.Random;

/**
 * Drives the engine class on the test thread: GL, the window and input are mocks, and the host is
 * a mocked AndroidListener. Touches are in window pixels, y down, on a 320 by 480 window.
 */
public class BottleNinjaTest {

	private final AndroidListener listener = mock(AndroidListener.class);
	private final Input input = mock(Input.class);
	private final BottleNinja game = new BottleNinja(listener);

	@Before
	public void setUp() {
		GdxNativesLoader.load();
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// SpriteBatch's shader has to compile and link: a nonzero handle, and status 1 written
		// into the IntBuffer that is the third argument, pass both checks.
		Answer<Void> success = inv -> {
			((IntBuffer) inv.getArgument(2)).put(0, 1);
			return null;
		};
		doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(320);
		when(Gdx.graphics.getHeight()).thenReturn(480);
		// At 0.05 s a frame, a bottle is thrown about every 20 frames.
		when(Gdx.graphics.getDeltaTime()).thenReturn(0.05f);
		Gdx.files = new LwjglFiles();
		Gdx.input = input;
		Gdx.app = mock(Application.class);
		// Posted runnables run inside the call, so startNewGame has cleared the round before it
		// returns.
		doAnswer(inv -> {
			((Runnable) inv.getArgument(0)).run();
			return null;
		}).when(Gdx.app).postRunnable(any());
		// Every bottle is thrown from the middle of the bottom edge, straight up.
		MathUtils.random = new Random() {
			@Override
			public float nextFloat() {
				// With 0.5, random(a) gives a / 2 and random(-320, 320) gives 0, so speedX is 0;
				// speedY is 480 times the root of 1.4, about 568 px/s, which rises 336 px.
				return 0.5f;
			}
		};
		game.create();
	}

	private void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	/**
	 * Holds a touch at x, y for this many frames.
	 */
	private void hold(int x, int y, int count) {
		when(input.isTouched()).thenReturn(true);
		when(input.getX()).thenReturn(x);
		when(input.getY()).thenReturn(y);
		// justTouched holds for the first frame only, so a button under the touch fires once; the
		// mocked deltas stay 0, so each frame's slice line is the touch point itself.
		when(input.justTouched()).thenReturn(true);
		game.render();
		when(input.justTouched()).thenReturn(false);
		frames(count - 1);
		when(input.isTouched()).thenReturn(false);
	}

	private void touch(int x, int y) {
		hold(x, y, 1);
	}

	private void back() {
		when(input.isKeyJustPressed(Input.Keys.BACK)).thenReturn(true);
		game.render();
		when(input.isKeyJustPressed(Input.Keys.BACK)).thenReturn(false);
	}

	private void play() {
		// y-up 260 at x 160 falls inside the 100 to 220 by 240 to 280 button of both FrontPage's
		// Play and MiddleScreen's Play again.
		touch(160, 220);
	}

	@Test
	public void createShowsFrontPage() {
		frames(10);
		verify(listener).startAd();
		verify(listener, never()).stopAd();
	}

	@Test
	public void frontPageButtons() {
		// y-up 200 hits High score, 180 to 220 up; y-up 140 hits More, 120 to 160 up.
		touch(160, 280);
		verify(listener).startHighScore();
		touch(160, 340);
		verify(listener).startMoreActivity();
		back();
		verify(listener).exit();
		verify(listener, never()).stopAd();
		play();
		verify(listener).stopAd();
		verify(listener).startLoader();
		verify(listener).popHelp();
		// GameLoop's first frame is the render after the one that touched Play.
		verify(listener, never()).stopLoader();
		game.render();
		verify(listener).stopLoader();
	}

	@Test
	public void slicedBottlesScoreAndThirdMissEndsRound() {
		play();
		// The first bottle, thrown after a second, rises through the middle of the window.
		hold(160, 240, 35);
		// Each later bottle falls back whole about 2.4 s after its throw, so the third miss ends
		// the round well within these 10 s.
		frames(200);
		verify(listener, times(2)).startAd();
		touch(160, 280);
		verify(listener).submitScore(1);
	}

	@Test
	public void newGameRestartsRound() {
		play();
		hold(160, 240, 35);
		// y-up 450 at x 250 falls on GameLoop's New button, 190 to 310 across by 430 to 470 up.
		touch(250, 30);
		ArgumentCaptor<NewGameListener> newGame = ArgumentCaptor.forClass(NewGameListener.class);
		verify(listener).popNewGameDialog(newGame.capture());
		newGame.getValue().startNewGame();
		frames(200);
		touch(160, 280);
		verify(listener).submitScore(0);
	}

	@Test
	public void backInGameGoesToFrontPage() {
		play();
		back();
		verify(listener, times(2)).startAd();
		play();
		verify(listener, times(2)).stopAd();
	}

	@Test
	public void middleScreenPlaysAgainOrGoesBack() {
		play();
		frames(200);
		play();
		verify(listener, times(2)).stopAd();
		frames(200);
		back();
		// Four startAd calls: FrontPage, two MiddleScreens, then FrontPage again.
		verify(listener, times(4)).startAd();
		play();
		verify(listener, times(3)).stopAd();
	}
}

/*
 * Builds MainActivity under Robolectric and checks what it does for each call the game makes: its
 * game, ad and cover panels, its dialogs, the store page, and sign-in through GameHelper and the
 * stubbed game services. Where the host posts work, idle runs the main looper before the checks.
 * Sign-in results are fed in through onActivityResult with 5000, GameHelper's sign-in request
 * code, and 5001, the code the leaderboard screen is started with.
 */
package com.prirevan.bottleninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		// setup runs create, start and resume, so GameHelper.onStart has already run before each
		// test.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void clickLatestDialog(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	private IntentForResult nextForResult() {
		// Takes the next intent started for a result, or null once none is left.
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void startPutsGameInItsPanelAndBannerInAdAndHidesCover() {
		ViewGroup game = activity.findViewById(R.id.game);
		assertTrue(game.getChildAt(0) instanceof GLSurfaceView);
		assertTrue(((ViewGroup) activity.findViewById(R.id.ad)).getChildAt(0) instanceof AdView);
		assertEquals(View.GONE, activity.findViewById(R.id.cover).getVisibility());
	}

	@Test
	public void adFollowsStartStopAndPauseResume() {
		View ad = activity.findViewById(R.id.ad);
		activity.stopAd();
		idle();
		assertEquals(View.GONE, ad.getVisibility());
		activity.startAd();
		idle();
		assertEquals(View.VISIBLE, ad.getVisibility());
		controller.pause();
		// Pause hides the banner and resume shows it again at once, with no idle between.
		assertEquals(View.GONE, ad.getVisibility());
		controller.resume();
		assertEquals(View.VISIBLE, ad.getVisibility());
		controller.pause().stop().destroy();
	}

	@Test
	public void loaderCoversGameUntilStopped() {
		ViewGroup cover = activity.findViewById(R.id.cover);
		activity.startLoader();
		idle();
		assertEquals(View.VISIBLE, cover.getVisibility());
		assertEquals(activity.getString(R.string.loading), ((TextView) cover.getChildAt(0)).getText().toString());
		assertTrue(cover.getChildAt(1) instanceof ProgressBar);
		// While loading, the cover reports the touch as handled.
		assertTrue(cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
		activity.stopLoader();
		idle();
		// Stopping removes the loader's views, not only hides the cover.
		assertEquals(0, cover.getChildCount());
		assertEquals(View.GONE, cover.getVisibility());
	}

	@Test
	public void exitAsksThenYesFinishes() {
		activity.exit();
		idle();
		// exit only asks; the activity finishes on the positive button.
		assertFalse(activity.isFinishing());
		clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void helpShowsUntilOkTurnsItOff() {
		activity.popHelp();
		idle();
		clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
		assertFalse(PreferenceWrapper.isShowHelp(activity));
		// Forgets the first dialog, so the null check sees only what the second popHelp shows.
		ShadowAlertDialog.reset();
		activity.popHelp();
		idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void resetCallsLatestNewGameListener() {
		NewGameListener first = mock(NewGameListener.class);
		NewGameListener second = mock(NewGameListener.class);
		activity.popNewGameDialog(first);
		activity.popNewGameDialog(second);
		clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
		verify(second).startNewGame();
		verifyNoInteractions(first);
	}

	@Test
	public void moreOpensStoreAndFinishes() {
		activity.startMoreActivity();
		assertEquals(More.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Built on its own, More starts the store's view intent and finishes at once.
		More more = Robolectric.buildActivity(More.class).setup().get();
		assertEquals(Intent.ACTION_VIEW, shadowOf(more).getNextStartedActivity().getAction());
		assertTrue(more.isFinishing());
	}

	@Test
	public void highScoreSignsInFirstThenShowsLeaderboardOnce() {
		activity.startHighScore();
		// Each test runs in a fresh Robolectric application, where the activity is not signed in
		// after start, so High score opens the sign-in screen first.
		assertEquals(5000, nextForResult().requestCode);
		// The stubbed client signs in as soon as it connects, so the waiting High score goes on to
		// the leaderboard.
		activity.onActivityResult(5000, Activity.RESULT_OK, null);
		IntentForResult leaderboard = nextForResult();
		assertEquals(5001, leaderboard.requestCode);
		assertEquals("YOUR_LEADERBOARD_ID", leaderboard.intent.getStringExtra("leaderboard_id"));
		activity.onActivityResult(5000, Activity.RESULT_OK, null);
		// The waiting action ran once and is gone, so a second successful result starts nothing.
		assertNull(nextForResult());
	}

	@Test
	public void submitSignsInFirstThenSendsWithProgressAndToast() {
		activity.submitScore(42);
		activity.onActivityResult(5000, Activity.RESULT_OK, null);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		// The stubbed submit result is posted to the main looper, so the progress dialog shows
		// until idle; a connected client gives status 0 and the success toast.
		idle();
		assertFalse(progress.isShowing());
		assertEquals(activity.getString(R.string.submit_ok), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelledSignInDropsPendingAction() {
		activity.submitScore(42);
		activity.onActivityResult(5000, Activity.RESULT_CANCELED, null);
		// The cancel dropped the waiting submit, so this successful sign-in sends nothing.
		activity.onActivityResult(5000, Activity.RESULT_OK, null);
		idle();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void connectAtStartOnlyAfterSuccessUntilSignOut() {
		activity.startHighScore();
		activity.onActivityResult(5000, Activity.RESULT_OK, null);
		// Success outlives the activity: a new one is signed in at start and goes straight to the
		// leaderboard.
		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		second.startHighScore();
		assertEquals(5001, shadowOf(second).getNextStartedActivityForResult().requestCode);
		second.onActivityResult(5001, 10001, null);
		// After result 10001 from the leaderboard screen, this activity asks for sign-in again,
		// and a newer one is not signed in at start.
		second.startHighScore();
		assertEquals(5000, shadowOf(second).getNextStartedActivityForResult().requestCode);
		MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
		third.startHighScore();
		assertEquals(5000, shadowOf(third).getNextStartedActivityForResult().requestCode);
	}
}

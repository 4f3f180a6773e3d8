/*
 * Base activity that links the game to the games service leaderboard. If the player is signed in,
 * leaderboard and score requests run at once. Otherwise they start a user-initiated sign-in on the
 * UI thread and park the action in pendingSigninRunnable, which onSignInSucceeded runs once and
 * onSignInFailed drops. A shared preference controls whether to connect on start: it is set true
 * after a successful sign-in and false when the player signs out from the leaderboard screen.
 */
package com.prirevan.bottleninja;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.prirevan.bottleninja.gms.BaseGameActivity;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.concurrent.TimeUnit;

public abstract class GMSActivity extends BaseGameActivity implements AndroidListener {

	private static final String AUTO_SIGNIN_KEY = "auto_sign_in";
	private static final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
	/**
	 * Kept apart from the dialog ids 1 to 3 used by MainActivity, because both resolve their ids
	 * through the same onCreateDialog chain.
	 */
	private static final int SUBMIT_DIALOG = 4096;

	// Request code to use when launching the resolution activity
	private static final int RC_RESOLVE = 5000;
	// Request code to use when lauching leaderboard view.
	private static final int RC_LEADERBOARD = 5001;

	/**
	 * Holds only the latest deferred action, so a second request made before sign-in finishes
	 * replaces the first.
	 */
	private Runnable pendingSigninRunnable = null;

	private final Runnable showDialogRunnable = new Runnable() {
		@Override
		public void run() {
			showDialog(SUBMIT_DIALOG);
		}
	};

	private final Runnable dismissDialogRunnable = new Runnable() {
		@Override
		public void run() {
			dismissDialog(SUBMIT_DIALOG);
		}
	};

	/**
	 * User manually want to sign in. Therefore we don't want auto sign in when
	 * she start this application next time.
	 */
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		// The preference defaults to false, so a fresh install does not connect at launch until
		// the player has signed in once.
		if (!isAutomaticSignInEnabled()) {
			mHelper.setConnectOnStart(false);
		}
	}

	private void userInitiatedSignIn() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mHelper.beginUserInitiatedSignIn();
			}
		});
	}

	@Override
	public void startHighScore() {
		if (mHelper.isSignedIn()) {
			doShowLeaderboard();
		} else {
			userInitiatedSignIn();
			pendingSigninRunnable = new Runnable() {
				@Override
				public void run() {
					doShowLeaderboard();
				}
			};
		}
	}

	/**
	 * So, if user manually trigger sign in and then exit after seeing
	 * leaderboard, just disable auto sign in.
	 */
	private void doShowLeaderboard() {
		startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), LEADERBOARD_ID), RC_LEADERBOARD);
		// Connect-on-start stays off while the leaderboard is open; onActivityResult turns it back
		// on when the view closes normally.
		mHelper.setConnectOnStart(false);
	}

	@Override
	public void submitScore(final int score) {
		if (mHelper.isSignedIn()) {
			doSubmit(score);
		} else {
			userInitiatedSignIn();
			pendingSigninRunnable = new Runnable() {
				@Override
				public void run() {
					doSubmit(score);
				}
			};
		}
	}

	private void doSubmit(int score) {
		// Posted to the UI thread so the dialog shows correctly even when a score arrives from
		// another thread.
		runOnUiThread(showDialogRunnable);
		PendingResult<Leaderboards.SubmitScoreResult> pendingResult = Games.Leaderboards.submitScoreImmediate(
				getApiClient(), LEADERBOARD_ID, score);
		// The callback waits at most 5 seconds. It dismisses the dialog and toasts a message
		// chosen from the status code: for example, status 5 gives submit_network, and any
		// unlisted code gives submit_internal_error.
		pendingResult.setResultCallback(new ResultCallback<Leaderboards.SubmitScoreResult>() {
			@Override
			public void onResult(Leaderboards.SubmitScoreResult submitScoreResult) {
				runOnUiThread(dismissDialogRunnable);
				int res;
				switch (submitScoreResult.getStatus().getStatusCode()) {
					case 0:
						res = R.string.submit_ok;
						break;
					case 1:
						res = R.string.submit_internal_error;
						break;
					case 5:
						res = R.string.submit_network;
						break;
					case 2:
						res = R.string.submit_reconnect_required;
						break;
					case 7:
						res = R.string.submit_license_failed;
						break;
					default:
						res = R.string.submit_internal_error;
						break;
				}
				Toast.makeText(GMSActivity.this, res, Toast.LENGTH_LONG).show();
			}
		}, 5, TimeUnit.SECONDS);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case SUBMIT_DIALOG:
				ProgressDialog submitDialog = new ProgressDialog(this);
				// Cancelable, so the player can close it before the result callback dismisses it.
				submitDialog.setCancelable(true);
				submitDialog.setMessage(getResources().getString(R.string.submit));
				return submitDialog;
		}
		return null;
	}

	@Override
	public void onSignInSucceeded() {
		setAutomaticSignInEnabled();
		if (pendingSigninRunnable != null) {
			// The action runs first and is then cleared, so a later sign-in does not repeat the
			// same submit or leaderboard launch.
			pendingSigninRunnable.run();
			pendingSigninRunnable = null;
		}
	}

	@Override
	public void onSignInFailed() {
		pendingSigninRunnable = null;
	}

	//
	// Local Preference utilities
	//
	private boolean isAutomaticSignInEnabled() {
		return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AUTO_SIGNIN_KEY, false);
	}

	private void setAutomaticSignInEnabled() {
		if (!isAutomaticSignInEnabled()) {
			PreferenceManager
					.getDefaultSharedPreferences(this)
					.edit()
					.putBoolean(AUTO_SIGNIN_KEY, true)
					.apply();
		}
	}

	private void setAutomaticSignInDisabled() {
		PreferenceManager
				.getDefaultSharedPreferences(this)
				.edit()
				.putBoolean(AUTO_SIGNIN_KEY, false)
				.apply();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RC_LEADERBOARD) {
			if (resultCode == 10001) {
				// player wants to sign out
				mHelper.disconnect();
				setAutomaticSignInDisabled();
			} else {
				// when the leaderboard view is dismissed,
				// we want to reconnect
				mHelper.setConnectOnStart(true);
			}
		} else {
			// Other request codes go to the helper, which completes its own flows from them.
			mHelper.onActivityResult(requestCode, resultCode, data);
		}
	}
}

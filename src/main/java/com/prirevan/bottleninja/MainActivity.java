/*
 * Android activity that hosts the game view and carries out the game's platform requests. onCreate
 * builds the libGDX view around a BottleNinja that calls back into this activity, places it in the
 * main layout and creates the ad helper. Requests from the game for ads, the loader, exit and help
 * become handler messages, so the view work runs on the main thread; the new-game dialog is posted
 * with runOnUiThread instead. Dialogs are built in onCreateDialog, and unknown ids pass up to
 * GMSActivity.
 */
package com.prirevan.bottleninja;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class MainActivity extends GMSActivity implements AndroidListener {

	private static final int EXIT_DIALOG = 1;
	private static final int NEW_GAME_DIALOG = 2;
	private static final int HELP_DIALOG = 3;

	private static final int MSG_ADD_AD = 1;
	private static final int MSG_REMOVE_AD = 2;
	private static final int MSG_SHOW_LOADER = 3;
	private static final int MSG_STOP_LOADER = 4;
	private static final int MSG_SHOW_EXIT_DLG = 6;
	private static final int MSG_SHOW_HELP_DLG = 7;

	private AdHelper adHelper;
	private NewGameListener newGameListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		//
		// Initialize LibGDX - game engine
		//
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useCompass = false;
		cfg.useAccelerometer = false;
		// The input thread sleeps 16 ms after each touch event.
		cfg.touchSleepTime = 16;
		View gamePanelView = initializeForView(new BottleNinja(this), cfg);
		gamePanelView.setKeepScreenOn(true);

		//
		// Initialize Android views
		//
		setContentView(R.layout.main);
		LinearLayout rootPanel = findViewById(R.id.game);
		rootPanel.addView(
				gamePanelView,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		//
		// Ad helper
		//
		adHelper = new AdHelper(this);
	}

	/**
	 * Stop loading dialog
	 */
	private void stopLoadingPage() {
		RelativeLayout mask = findViewById(R.id.cover);
		// Removing the children lets the next startLoadingPage add a fresh label and progress bar.
		mask.removeAllViews();
		mask.setVisibility(View.GONE);
	}

	private void startLoadingPage() {
		RelativeLayout mask = findViewById(R.id.cover);
		mask.setVisibility(View.VISIBLE);
		// Consuming every touch stops input from reaching the game view underneath while loading.
		mask.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return true;
			}
		});

		TextView textview = new TextView(this);
		textview.setText(R.string.loading);
		// A fixed id lets the progress bar's ABOVE rule refer to the label.
		textview.setId(1);
		textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		textViewParams.setMargins(5, 5, 5, 5);
		mask.addView(textview, textViewParams);

		ProgressBar progressBar = new ProgressBar(this);
		RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		progressBarParams.addRule(RelativeLayout.ABOVE, textview.getId());
		mask.addView(progressBar, progressBarParams);
	}

	private void addAdView() {
		// Showing an ad only resumes the banner made in onCreate and makes its container visible;
		// the null check covers calls made before the helper exists.
		if (adHelper != null) {
			adHelper.resume();
		}
	}

	private void removeAdView() {
		if (adHelper != null) {
			adHelper.pause();
		}
	}

	@Override
	public void startAd() {
		// Posted rather than called directly, so the view changes run on the handler's main-thread
		// looper.
		handler.sendEmptyMessage(MSG_ADD_AD);
	}

	@Override
	public void stopAd() {
		handler.sendEmptyMessage(MSG_REMOVE_AD);
	}

	@Override
	public void startMoreActivity() {
		Intent intent = new Intent();
		intent.setClass(this, More.class);
		startActivity(intent);
	}

	@Override
	public void startLoader() {
		handler.sendEmptyMessage(MSG_SHOW_LOADER);
	}

	@Override
	public void stopLoader() {
		handler.sendEmptyMessage(MSG_STOP_LOADER);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case EXIT_DIALOG:
				return new AlertDialog.Builder(this)
					.setTitle(R.string.exit_title)
					.setMessage(R.string.exit_msg)
					.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							finish();
						}
					})
					.setNegativeButton(R.string.no, null)
					.setCancelable(true).create();

			case NEW_GAME_DIALOG:
				return new AlertDialog.Builder(this)
					.setTitle(R.string.new_game_title)
					.setMessage(R.string.new_game_msg)
					.setPositiveButton(R.string.reset, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							// Reads the field at click time, so a dialog the activity keeps and
							// reuses still calls the listener from the latest popNewGameDialog.
							newGameListener.startNewGame();
						}
					})
					.setNegativeButton(R.string.cancel, null)
					.setCancelable(true).create();

			case HELP_DIALOG:
				return new AlertDialog.Builder(this)
					.setTitle(R.string.help_title)
					.setMessage(R.string.help)
					.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// Pressing OK clears the help flag, so popHelp stops showing the
								// dialog on later calls.
								PreferenceWrapper.enableHelp(MainActivity.this, false);
							}
						})
					.create();

			default:
				return super.onCreateDialog(id);
		}
	}

	@Override
	public void exit() {
		handler.sendEmptyMessage(MSG_SHOW_EXIT_DLG);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Keeps the banner in step with the activity: it is resumed and shown here, and paused and
		// hidden before super.onPause below.
		if (adHelper != null) {
			adHelper.resume();
		}
	}

	@Override
	public void onPause() {
		if (adHelper != null) {
			adHelper.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adHelper != null) {
			adHelper.destroy();
		}
	}

	@Override
	public void popHelp() {
		// Help appears only while the stored flag is true, which is its default.
		if (PreferenceWrapper.isShowHelp(this)) {
			handler.sendEmptyMessage(MSG_SHOW_HELP_DLG);
		}
	}

	@Override
	public void popNewGameDialog(NewGameListener listener) {
		// Stored before posting, so the dialog's reset button sees this listener.
		this.newGameListener = listener;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showDialog(NEW_GAME_DIALOG);
			}
		});
	}

	/**
	 * Created with no looper argument while the activity is constructed on the main thread, so it
	 * binds to the main looper and handles every message there.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_ADD_AD:
					addAdView();
					break;
				case MSG_REMOVE_AD:
					removeAdView();
					break;
				case MSG_SHOW_LOADER:
					startLoadingPage();
					break;
				case MSG_STOP_LOADER:
					stopLoadingPage();
					break;
				case MSG_SHOW_HELP_DLG:
					showDialog(HELP_DIALOG);
					break;
				case MSG_SHOW_EXIT_DLG:
					// If the dialog cannot be shown, the activity finishes without asking.
					try {
						showDialog(EXIT_DIALOG);
					} catch (Exception e) {
						finish();
					}
					break;
			}
			super.handleMessage(msg);
		}
	};

}

/*
 * Ad layout that logs an analytics event when a touch begins on it and lets callers start or stop
 * ad display by simulating window visibility changes.
 */
package com.prirevan.bottleninja;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.adwhirl.AdWhirlLayout;
import com.prirevan.bottleninja.screens.Tracker;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class AdWhirlWrapper extends AdWhirlLayout {

	/**
	 * Makes startAd and stopAd pass a visibility change on only when the state actually flips, so
	 * repeated calls do nothing.
	 */
	private boolean isStarted = false;
	GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();

	public AdWhirlWrapper(Activity context, String keyAdWhirl) {
		super(context, keyAdWhirl);
	}

	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		// Logs only on ACTION_DOWN, once per touch gesture, with the page name read at that
		// moment; the event is always passed on unchanged.
		case MotionEvent.ACTION_DOWN:
			tracker.trackEvent(Tracker.CATEGORY_AD, Tracker.ACTION_AD_CLICK,
					Tracker.CURRENT_PAGE, 0);
			break;
		}

		return super.onInterceptTouchEvent(ev);
	}

	public void startAd() {
		if (!isStarted) {
			onWindowVisibilityChanged(View.VISIBLE);
			isStarted = true;
		}
	}

	public void stopAd() {
		if (isStarted) {
			onWindowVisibilityChanged(View.INVISIBLE);
			isStarted = false;
		}
	}
}

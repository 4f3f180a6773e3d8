/*
 * Wraps an AdView so ads can be toggled: startAd shows the view and requests an ad, and stopAd
 * halts loading and hides it.
 */
package com.prirevan.bottleninja;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdViewWrapper extends AdView {
	
	/**
	 * Makes a repeated startAd or stopAd do nothing until the opposite call flips this flag.
	 */
	private boolean isStarted = false;

	public AdViewWrapper(Activity activity, AdSize adSize, String id) {
		super(activity, adSize, id);
	}
	
	public void startAd() {
		if (!isStarted) {
			isStarted = true;
			setVisibility(View.VISIBLE);
			
			AdRequest adRequest = new AdRequest();
			loadAd(adRequest);
		}
	}
	
	public void stopAd() {
		if (isStarted) {
			isStarted = false;
			stopLoading();
			setVisibility(View.GONE);
		}
	}

}

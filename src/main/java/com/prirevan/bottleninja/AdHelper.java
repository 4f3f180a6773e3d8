/*
 * Builds a smart-banner ad view, adds it to the layout's ad container and loads one request when
 * constructed. resume and pause show or hide the container along with the ad view, and destroy
 * releases the ad view.
 */
package com.prirevan.bottleninja;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdHelper {

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private final AdView adView;
	private final LinearLayout parent;

    public AdHelper(Activity act) {
		adView = new AdView(act);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		// The activity's content view must already be set, since the container is looked up by id.
		parent = act.findViewById(R.id.ad);
		parent.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		parent.setVisibility(View.VISIBLE);
		parent.bringToFront();
		adView.loadAd(adRequest);
		adView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
	}

	public void resume() {
		parent.setVisibility(View.VISIBLE);
		adView.resume();
	}
	
	public void pause() {
		parent.setVisibility(View.GONE);
		adView.pause();
	}
	
	public void destroy() {
		adView.destroy();
	}

}

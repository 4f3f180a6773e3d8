package com.prirevan.bottleninja.gms;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A libGDX activity with a GameHelper. Subclasses say what sign-in success and failure do.
 */
public abstract class BaseGameActivity extends AndroidApplication implements GameHelper.GameHelperListener {

	protected GameHelper mHelper;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		mHelper = new GameHelper(this, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart();
	}

	protected GoogleApiClient getApiClient() {
		return mHelper.getApiClient();
	}
}

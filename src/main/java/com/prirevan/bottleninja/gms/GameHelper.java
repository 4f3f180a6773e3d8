package com.prirevan.bottleninja.gms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Signs the player in to the game services. It connects at start while connect-on-start is set,
 * which is the default, or when the player finishes the sign-in screen, and tells its listener how
 * sign-in ended.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	// Request code of the sign-in screen
	private static final int RC_RESOLVE = 5000;

	private final Activity activity;
	private final GameHelperListener listener;
	private final GoogleApiClient client = new GoogleApiClient(this);
	private boolean connectOnStart = true;

	public GameHelper(Activity activity, GameHelperListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void setConnectOnStart(boolean connectOnStart) {
		this.connectOnStart = connectOnStart;
	}

	public void onStart() {
		if (connectOnStart) {
			client.connect();
		}
	}

	public void beginUserInitiatedSignIn() {
		activity.startActivityForResult(client.getSignInIntent(), RC_RESOLVE);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != RC_RESOLVE) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			client.connect();
		} else {
			listener.onSignInFailed();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		listener.onSignInSucceeded();
	}

	public boolean isSignedIn() {
		return client.isConnected();
	}

	public void disconnect() {
		client.disconnect();
	}

	public GoogleApiClient getApiClient() {
		return client;
	}
}

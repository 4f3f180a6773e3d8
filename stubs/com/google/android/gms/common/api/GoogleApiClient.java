// Stand-in for the Play services client: connecting signs in at once, on this device alone. No
// sign-in server is reached.
package com.google.android.gms.common.api;

import android.content.Intent;
import android.os.Bundle;

public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	private final ConnectionCallbacks callbacks;
	private boolean connected = false;

	public GoogleApiClient(ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public void connect() {
		connected = true;
		callbacks.onConnected(null);
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * The sign-in screen, to be started for a result.
	 */
	public Intent getSignInIntent() {
		return new Intent("com.google.android.gms.SIGN_IN");
	}
}

// Stand-in for Play Games' entry point. No leaderboard server is reached: the leaderboard screen is
// an intent naming the leaderboard, and a score is accepted (status 0) while the client is
// connected, or asks for a new sign-in (status 2) while it is not.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {

	public static final Leaderboards Leaderboards = new Leaderboards() {
		@Override
		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboard_id", leaderboardId);
		}

		@Override
		public PendingResult<SubmitScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score) {
			final Status status = new Status(client.isConnected() ? 0 : 2);
			return new PendingResult<SubmitScoreResult>(new SubmitScoreResult() {
				@Override
				public Status getStatus() {
					return status;
				}
			});
		}
	};
}

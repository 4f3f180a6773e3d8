// Stand-in for Play Games' leaderboard calls; Games.Leaderboards answers them.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface Leaderboards {

	Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId);

	PendingResult<SubmitScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score);

	/**
	 * Unlike Play Games' result, this one gives only its status.
	 */
	interface SubmitScoreResult {
		Status getStatus();
	}
}

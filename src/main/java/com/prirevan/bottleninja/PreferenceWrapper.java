/*
 * Static access to the show-help flag in the default shared preferences, which defaults to true.
 * The preferences object is fetched from the first Context passed and cached for later calls.
 * Writes use commit, so they finish before enableHelp returns.
 */
package com.prirevan.bottleninja;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceWrapper {
	private static final String IS_SHOW_HELP = "is_show_help";
	private static SharedPreferences _preferences;

	private static void ensureInit(Context context) {
		if (_preferences == null) {
			_preferences = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}

	public static boolean isShowHelp(Context context) {
		ensureInit(context);
		return _preferences.getBoolean(IS_SHOW_HELP, true);
	}

	public static void enableHelp(Context context, boolean isEnable) {
		ensureInit(context);
		SharedPreferences.Editor editor = _preferences.edit();
		editor.putBoolean(IS_SHOW_HELP, isEnable);
		editor.commit();
	}
}

/*
 * Stores the app's boolean flags in a private SharedPreferences file named after the package.
 * isPro reads the "isPro" flag and returns false if it was never written, and setBoolean writes
 * any key with commit.
 */
package com.lanbetra.voicesetting_plug_in;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

	public static boolean isPro(Context context) {
		return getPreferences(context).getBoolean("isPro", false);
	}

	public static void setBoolean(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}
}

/*
 * Receives the com.pro.provider.result broadcast and stores isPro as true through
 * PreferenceHelper; any other action is ignored.
 */
package com.lanbetra.voicesetting_plug_in;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.pro.provider.result")) {
			PreferenceHelper.setBoolean(context, "isPro", true);
		}
	}

}

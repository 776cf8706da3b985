// Stand-in for the ad service, which is not rebuilt here: pull() only logs the request.
package com.lanbetra.voicesetting_plug_in;

import android.content.Context;
import android.util.Log;

public class AdHelper {

	public static AdHelper getInstance(Context context) {
		return new AdHelper();
	}

	public void pull() {
		Log.i("AdHelper", "ad requested");
	}
}

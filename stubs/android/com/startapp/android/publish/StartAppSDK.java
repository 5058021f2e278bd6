// Stand-in for the StartApp SDK (an ad service, not rebuilt): it logs what it is asked.
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {

	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
		Log.i("StartApp", "init " + developerId + " " + appId);
	}
}

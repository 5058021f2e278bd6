// Stand-in for the StartApp SDK's full-screen ad (an ad service, not rebuilt): it logs what it is
// asked and shows nothing.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public static void showAd(Context context) {
		Log.i("StartApp", "interstitial");
	}
}

// Stand-in for the AdMob SDK's full-screen ad (an ad service, not rebuilt): it logs what it is
// asked and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
	}

	public void show() {
		Log.i("AdMob", "interstitial " + adUnitId);
	}
}

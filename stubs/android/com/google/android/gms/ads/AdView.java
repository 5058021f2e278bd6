// Stand-in for the AdMob SDK's banner view (an ad service, not rebuilt): it logs what it is asked
// and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
		Log.i("AdMob", "banner " + adUnitId);
	}
}

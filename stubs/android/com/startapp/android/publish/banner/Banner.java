// Stand-in for the StartApp SDK's banner view (an ad service, not rebuilt): it logs that it was
// made and shows nothing.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class Banner extends View {

	public Banner(Context context) {
		super(context);
		Log.i("StartApp", "banner");
	}
}

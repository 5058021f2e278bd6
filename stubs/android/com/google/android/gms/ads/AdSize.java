// Stand-in for the AdMob SDK's ad size (an ad service, not rebuilt).
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}

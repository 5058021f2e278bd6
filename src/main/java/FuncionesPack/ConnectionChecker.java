/*
 * Reports connectivity from the given ConnectivityManager; the context and activity arguments are
 * not kept.
 */
package FuncionesPack;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the active network is connected.
 */
public class ConnectionChecker {

	private ConnectivityManager cm;

	public ConnectionChecker(Context context, ConnectivityManager cm, Activity activity) {
		this.cm = cm;
	}

	public boolean isOnline() {
		// A null active network counts as offline, and so does a network that is present but not
		// connected.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

/*
 * Reports the active network's type name and whether it is connected.
 */
package com.selmeTo.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Shows the active network's type and whether it is connected. */
public class NetworkFragment extends InfoFragment {

	@Override
	protected String getInfo() {
		NetworkInfo info = ((ConnectivityManager) service(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// There is no active network info when no default network is up.
		if (info == null) {
			return "No network";
		}
		return "Type: " + info.getTypeName() + "\nConnected: " + (info.isConnected() ? "yes" : "no");
	}
}

/*
 * Reports whether the GPS and network location providers are enabled, as on/off through the shared
 * helper.
 */
package com.selmeTo.fragment;

import android.content.Context;
import android.location.LocationManager;

/** Shows whether the GPS and the network location providers are enabled. */
public class GPSFragment extends InfoFragment {

	@Override
	protected String getInfo() {
		LocationManager location = (LocationManager) service(Context.LOCATION_SERVICE);
		return "GPS: " + onOff(location.isProviderEnabled(LocationManager.GPS_PROVIDER))
				+ "\nNetwork location: " + onOff(location.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
	}
}

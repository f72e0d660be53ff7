/*
 * Reports whether Wi-Fi is enabled, plus the current connection's SSID and IP address.
 */
package com.selmeTo.fragment;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

/** Shows whether Wi-Fi is on, and the connected network's SSID and IP address. */
public class WifiFragment extends InfoFragment {

	@Override
	protected String getInfo() {
		WifiManager wifi = (WifiManager) service(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		// getSSID returns a UTF-8 name wrapped in quotes ("\"Home\""). formatIpAddress turns the
		// int address into dotted form, such as 10.0.0.7.
		return "Wi-Fi: " + onOff(wifi.isWifiEnabled()) + "\nSSID: " + info.getSSID()
				+ "\nIP address: " + Formatter.formatIpAddress(info.getIpAddress());
	}
}

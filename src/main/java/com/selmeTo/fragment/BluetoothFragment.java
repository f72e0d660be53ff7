/*
 * Reports whether Bluetooth is present and, if so, whether it is enabled and the adapter's name.
 */
package com.selmeTo.fragment;

import android.bluetooth.BluetoothAdapter;

/** Shows whether there is Bluetooth and, if so, whether it is on and its name. */
public class BluetoothFragment extends InfoFragment {

	@Override
	protected String getInfo() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// getDefaultAdapter gives null on a device without Bluetooth.
		if (adapter == null) {
			return "No Bluetooth";
		}
		return "Bluetooth: " + onOff(adapter.isEnabled()) + "\nName: " + adapter.getName();
	}
}

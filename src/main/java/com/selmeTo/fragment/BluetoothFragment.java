package com.selmeTo.fragment;

import android.bluetooth.BluetoothAdapter;

/**
 * Shows whether the device has Bluetooth and, if it has, whether it is on and the adapter's name.
 */
public class BluetoothFragment extends InfoFragment {

	@Override
	protected String getInfo() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null) {
			return "No Bluetooth";
		}
		return "Bluetooth: " + onOff(adapter.isEnabled()) + "\nName: " + adapter.getName();
	}
}

/*
 * Reports the battery's level, status, health, temperature and voltage for the battery screen. It
 * reads the extras of the last sticky ACTION_BATTERY_CHANGED intent and turns the status and
 * health codes into words through two lookup arrays.
 */
package com.selmeTo.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Shows the battery's state from the sticky ACTION_BATTERY_CHANGED broadcast. */
public class BatteryFragment extends InfoFragment {

	/** Indexed by BatteryManager's BATTERY_STATUS_ and BATTERY_HEALTH_ values. */
	private static final String[] STATUS = { "", "Unknown", "Charging", "Discharging", "Not charging", "Full" };
	/**
	 * Index 0 of both arrays is empty because the BatteryManager codes start at 1, which is also
	 * the "Unknown" default used below.
	 */
	private static final String[] HEALTH = { "", "Unknown", "Good", "Overheat", "Dead", "Over voltage",
			"Failure", "Cold" };

	@Override
	protected String getInfo() {
		// Registering a null receiver registers nothing and only returns the current sticky
		// intent. That is null until such a broadcast has been sent.
		Intent battery = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (battery == null) {
			return "No battery";
		}
		// Multiplying before the integer division keeps the precision: level 50 on scale 200 gives
		// 5000 / 200 = 25%. Temperature comes in tenths of a degree, so 315 / 10f gives 31.5 °C.
		return "Level: " + battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
				/ battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100) + "%"
				+ "\nStatus: " + STATUS[battery.getIntExtra(BatteryManager.EXTRA_STATUS, 1)]
				+ "\nHealth: " + HEALTH[battery.getIntExtra(BatteryManager.EXTRA_HEALTH, 1)]
				+ "\nTemperature: " + battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " °C"
				+ "\nVoltage: " + battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV";
	}
}

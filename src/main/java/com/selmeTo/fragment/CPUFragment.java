/*
 * Reports the core count visible to the runtime, the device's supported ABIs joined by commas, and
 * the hardware name from Build.
 */
package com.selmeTo.fragment;

import android.os.Build;
import android.text.TextUtils;

/** Shows the number of cores, the supported ABIs and the hardware name. */
public class CPUFragment extends InfoFragment {

	@Override
	protected String getInfo() {
		return "Cores: " + Runtime.getRuntime().availableProcessors()
				+ "\nABIs: " + TextUtils.join(", ", Build.SUPPORTED_ABIS) + "\nHardware: " + Build.HARDWARE;
	}
}

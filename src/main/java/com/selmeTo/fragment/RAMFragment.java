/*
 * Reports total, available and used memory in MB. With 2048 MB total and 512 MB available, used
 * shows 1536 MB.
 */
package com.selmeTo.fragment;

import android.app.ActivityManager;

/** Shows the total, available and used memory. */
public class RAMFragment extends InfoFragment {

	@Override
	protected String getInfo() {
		ActivityManager.MemoryInfo info = memoryInfo();
		return "Total: " + mb(info.totalMem) + "\nAvailable: " + mb(info.availMem)
				+ "\nUsed: " + mb(info.totalMem - info.availMem);
	}
}

/*
 * Reports the total and available space of the data directory and the external storage directory.
 */
package com.selmeTo.fragment;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/** Shows the total and free space of internal and external storage. */
public class StorageFragment extends InfoFragment {

	@Override
	protected String getInfo() {
		return "Internal: " + space(Environment.getDataDirectory())
				+ "\nExternal: " + space(Environment.getExternalStorageDirectory());
	}

	private static String space(File dir) {
		// StatFs measures the file system that holds the given path. "Free" here is the space
		// available to this app.
		StatFs stat = new StatFs(dir.getPath());
		return mb(stat.getTotalBytes()) + " total, " + mb(stat.getAvailableBytes()) + " free";
	}
}

/*
 * Lists the installed applications for the apps screen. It loads every application's display label
 * from the package manager, sorts the labels ignoring case and joins them one per line.
 */
package com.selmeTo.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

/** Lists the installed apps by label. */
public class AppsFragment extends InfoFragment {

	@Override
	protected String getInfo() {
		PackageManager pm = getActivity().getPackageManager();
		ArrayList<String> labels = new ArrayList<String>();
		for (ApplicationInfo app : pm.getInstalledApplications(0)) {
			labels.add(app.loadLabel(pm).toString());
		}
		// Ignoring case keeps lower-case labels among the others, so "selmeTo" sorts before
		// "Tasks".
		Collections.sort(labels, String.CASE_INSENSITIVE_ORDER);
		return TextUtils.join("\n", labels);
	}
}

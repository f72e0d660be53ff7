/*
 * Base for the info screens. onCreateView builds a single scrolling TextView and fills it once
 * with the subclass's getInfo() text. Subclasses reach system services and memory figures through
 * the helpers and format them with mb and onOff.
 */
package com.selmeTo.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A screen that shows in one text view what its subclass reads from the device. */
public abstract class InfoFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built in code, so the inflater and container are not used. The text is read
		// only when the view is created and does not refresh by itself.
		TextView text = new TextView(getActivity());
		text.setText(getInfo());
		// This lets long text, such as the apps list, scroll inside the TextView.
		text.setMovementMethod(new ScrollingMovementMethod());
		return text;
	}

	protected abstract String getInfo();

	protected Object service(String name) {
		return getActivity().getApplicationContext().getSystemService(name);
	}

	protected ActivityManager.MemoryInfo memoryInfo() {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		((ActivityManager) service(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
		return info;
	}

	/**
	 * Integer division drops the remainder: 1.5 MB of bytes shows as "1 MB". The int divisor
	 * widens to long.
	 */
	static String mb(long bytes) {
		return bytes / (1024 * 1024) + " MB";
	}

	static String onOff(boolean on) {
		return on ? "on" : "off";
	}
}

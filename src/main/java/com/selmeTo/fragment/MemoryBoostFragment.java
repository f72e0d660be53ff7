/*
 * Shows the available RAM above a Boost button. A click asks the system to end the background
 * processes of every package in every running process except this one, then shows the count
 * followed by fresh RAM text.
 */
package com.selmeTo.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows the available RAM; Boost ends the background processes of the other running apps. */
public class MemoryBoostFragment extends InfoFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		// The text view, holding the base class's getInfo() text, is reused as the top child.
		// Child 1 is the button.
		final TextView text = (TextView) super.onCreateView(inflater, layout, savedInstanceState);
		Button boost = new Button(getActivity());
		boost.setText("Boost");
		boost.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// boost() runs before getInfo(), so the RAM figure is read after the processes
				// were asked to end.
				text.setText("Ended " + boost() + " processes\n" + getInfo());
			}
		});
		layout.addView(text);
		layout.addView(boost);
		return layout;
	}

	/**
	 * The count is one per process, however many packages it holds. With this app's process and
	 * one other holding "com.example", only "com.example" is ended and 1 is returned.
	 */
	private int boost() {
		ActivityManager am = (ActivityManager) service(Context.ACTIVITY_SERVICE);
		int ended = 0;
		for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
			if (process.pid != Process.myPid()) {
				for (String pkg : process.pkgList) {
					am.killBackgroundProcesses(pkg);
				}
				ended++;
			}
		}
		return ended;
	}

	@Override
	protected String getInfo() {
		return "Available RAM: " + mb(memoryInfo().availMem);
	}
}

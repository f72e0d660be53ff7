/*
 * Shows an about screen with the installed version name, plus an image and a text that both open
 * this app's store listing. The action bar home button and the back key both finish it with a
 * left-to-right slide.
 */
package com.selmeTo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutUsActivity extends ActionBarActivity {
	
	private TextView txtVersion, txtRate;
	private ImageView imgRate;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_layout);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		txtVersion = (TextView) findViewById(R.id.txtVersion);
		txtRate = (TextView) findViewById(R.id.txtRate);
		imgRate = (ImageView) findViewById(R.id.imgRate);
		
		try {
			// Reads the version name through the package manager with flags 0. If the package is
			// not found, the error is only logged and txtVersion keeps whatever text the layout
			// gives it.
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			txtVersion.setText("Version: " + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		imgRate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View mView) {
				Intent market = new Intent(Intent.ACTION_VIEW);
	            // The store URI is built from the running package name, so no id has to be set by
	            // hand.
	            market.setData(Uri.parse("market://details?id=" + getPackageName()));
	            market.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
	            		| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	            // startActivity throws when no app handles market URIs, and catching it keeps the
	            // tap from crashing the screen.
	            try {
	            	startActivity(market);
	            } catch (Exception e) {
	            	e.printStackTrace();
	            }
			}
		});
		
		// Same store intent as the image listener, so tapping either view does the same thing.
		txtRate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View mView) {
				Intent market = new Intent(Intent.ACTION_VIEW);
	            market.setData(Uri.parse("market://details?id=" + getPackageName()));
	            market.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
	            		| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	            try {
	            	startActivity(market);
	            } catch (Exception e) {
	            	e.printStackTrace();
	            }
			}
		});
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean rv = true;
		// The home button and the back key (in onKeyDown below) share the same finish-and-slide
		// path and both return true to mark the event handled.
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
		} else {
			rv = super.onOptionsItemSelected(item);
		}

		return rv;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rv = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
		} else {
			// Only keys other than back reach the default handling.
			rv = super.onKeyDown(keyCode, event);
		}

		return rv;
	}
	

}

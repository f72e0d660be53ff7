/*
 * Hosts a navigation drawer whose rows each swap one tool fragment into main_container, plus an
 * action bar menu for about, more apps, rating and a social page. onCreate builds the rows from
 * the nav_menu string array, pairing each entry by index with menuIcons, then wires the list,
 * adapter and drawer toggle, and shows row 0 on a fresh start. DisplayView records in atHome
 * whether row 0 is showing, and onBackPressed reads it. Opening or closing the drawer swaps the
 * action bar title and re-runs onPrepareOptionsMenu.
 */
package com.selmeTo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selmeTo.adapter.NavMenuAdapter;
import com.selmeTo.fragment.AppsFragment;
import com.selmeTo.fragment.BatteryFragment;
import com.selmeTo.fragment.BluetoothFragment;
import com.selmeTo.fragment.CPUFragment;
import com.selmeTo.fragment.GPSFragment;
import com.selmeTo.fragment.MemoryBoostFragment;
import com.selmeTo.fragment.NetworkFragment;
import com.selmeTo.fragment.RAMFragment;
import com.selmeTo.fragment.StorageFragment;
import com.selmeTo.fragment.WifiFragment;
import com.selmeTo.model.NavItem;
import com.ikimuhendis.ldrawer.ActionBarDrawerToggle;
import com.ikimuhendis.ldrawer.DrawerArrowDrawable;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ActionBarActivity implements
		AdapterView.OnItemClickListener {

	private DrawerLayout mDrawerLayout;
	private ListView lvMenuList;
	private DrawerArrowDrawable drawerArrow;
	/**
	 * Title shown while the drawer is open. It is fixed to the activity title in onCreate.
	 */
	private CharSequence mDrawerTitle;
	/**
	 * Title of the current screen. The setTitle override updates it, and closing the drawer
	 * restores it.
	 */
	private CharSequence mTitle;
	private ActionBarDrawerToggle mDrawerToggle;
	private String[] menus;
	/**
	 * Stays at its default 0 until DisplayView runs.
	 */
	private int atHome;
	private ArrayList<NavItem> menuList;
	/**
	 * Entry i is the icon for nav_menu entry i.
	 */
	private static final int[] menuIcons = { R.drawable.boost,
		R.drawable.bluetooth, R.drawable.battery, R.drawable.ram,
		R.drawable.cpu, R.drawable.wifi, R.drawable.gps, R.drawable.network, R.drawable.app, R.drawable.storage};
	private NavMenuAdapter adapter;
	/**
	 * Ids passed to showDialog and matched in onCreateDialog.
	 */
	public static final int DIALOG_MORE_APPS = 0;
	public static final int DIALOG_EXIT = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mTitle = mDrawerTitle = getTitle();
		// Must run before the adapter is built, because it fills both menuList and menus.
		GetMenuList();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		lvMenuList = (ListView) findViewById(R.id.lvListMenu);
		lvMenuList.setOnItemClickListener(this);
		adapter = new NavMenuAdapter(this, menuList);
		lvMenuList.setAdapter(adapter);
		// isLayoutRtl returning false keeps the arrow drawn left-to-right whatever the device
		// layout direction.
		drawerArrow = new DrawerArrowDrawable(MainActivity.this) {
			@Override
			public boolean isLayoutRtl() {
				return false;
			}
		};
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// app_name serves as both the open and the close description.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				drawerArrow, R.string.app_name, R.string.app_name) {
			@Override
			public void onDrawerOpened(View drawerView) {
				getSupportActionBar().setTitle(mDrawerTitle);
				// Re-runs onPrepareOptionsMenu so the menu items hide while the drawer is open and
				// reappear when it closes.
				supportInvalidateOptionsMenu();
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				getSupportActionBar().setTitle(mTitle);
				supportInvalidateOptionsMenu();
			}
		};
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		// With saved state, the fragment manager brings back the previous fragment instead, and
		// atHome stays 0. Back then returns to row 0 rather than showing the exit dialog.
		if (savedInstanceState == null) {
			DisplayView(0);
		}
	}

	/**
	 * pos must follow the same order as the case labels, the nav_menu array and menuIcons. A pos
	 * outside 0..9 builds no fragment and leaves the screen unchanged. atHome becomes 1 only for row
	 * 0, and onBackPressed reads it.
	 */
	private void DisplayView(int pos) {
		Fragment frag = null;
		switch (pos) {
		case 0:
			frag = new MemoryBoostFragment();
			atHome = 1;
			break;
		case 1:
			frag = new BluetoothFragment();
			atHome = 0;
			break;
		case 2:
			frag = new BatteryFragment();
			atHome = 0;
			break;
		case 3:
			frag = new RAMFragment();
			atHome = 0;
			break;
		case 4:
			frag = new CPUFragment();
			atHome = 0;
			break;
		case 5:
			frag = new WifiFragment();
			atHome = 0;
			break;
		case 6:
			frag = new GPSFragment();
			atHome = 0;
			break;
		case 7:
			frag = new NetworkFragment();
			atHome = 0;
			break;
		case 8:
			frag = new AppsFragment();
			atHome = 0;
			break;
		case 9:
			frag = new StorageFragment();
			atHome = 0;
			break;

		default:
			break;
		}
		// frag stays null only for an out-of-range pos.
		if (frag != null) {
			FragmentManager fm = getSupportFragmentManager();
			fm.beginTransaction().replace(R.id.main_container, frag).commit();

			lvMenuList.setItemChecked(pos, true);
			lvMenuList.setSelection(pos);
			// Goes through the setTitle override, so mTitle is updated and closing the drawer
			// keeps this row's name.
			setTitle(menus[pos]);
			mDrawerLayout.closeDrawer(lvMenuList);

		}
	}

	/**
	 * nav_menu may hold at most ten entries, because each index also reads menuIcons. An eleventh
	 * entry would index past the array.
	 */
	private void GetMenuList() {
		menus = getResources().getStringArray(R.array.nav_menu);
		menuList = new ArrayList<NavItem>();
		for (int i = 0; i < menus.length; i++) {
			NavItem m = new NavItem();
			m.setTitle(menus[i]);
			m.setIcon(menuIcons[i]);
			menuList.add(m);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean rv = true;
		// Handle action bar item clicks here.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			// Do nothing
		} else {
			int id = item.getItemId();
			switch (id) {
			case R.id.action_about:
				Intent about = new Intent(MainActivity.this,
						AboutUsActivity.class);
				startActivity(about);
				break;

			case R.id.more_app:
				// Managed dialogs are built once by onCreateDialog and reused on later calls.
				showDialog(DIALOG_MORE_APPS);

				break;

			case R.id.action_rate:
				// The try catches a missing store app so the tap does not crash.
				try {
					Intent market = new Intent(Intent.ACTION_VIEW);
					market.setData(Uri.parse("market://details?id="
							+ getPackageName()));
					market.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
							| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					startActivity(market);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.action_facebook:
				String fbURL = "fb://profile/"
						+ getResources().getString(R.string.facebook_id);

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(fbURL));
				// Asks whether any installed app handles the fb URI. An empty list falls back to
				// the web page address.
				List<ResolveInfo> list = getPackageManager()
						.queryIntentActivities(intent,
								PackageManager.MATCH_DEFAULT_ONLY);

				// If Facebook app is not installed, launch facebook on browser
				if (list.size() == 0) {
					// Use facebook page
					intent.setData(Uri
							.parse("https://www.facebook.com/Example-Page-000000000000000"));
				}

				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
						| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				startActivity(intent);
				break;
			default:
				rv = super.onOptionsItemSelected(item);
				break;

			}
		}

		return rv;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// All four items share one visibility: hidden while the drawer is open, shown when it is
		// closed.
		boolean visible = !mDrawerLayout.isDrawerOpen(lvMenuList);
		menu.findItem(R.id.action_about).setVisible(visible);
		menu.findItem(R.id.action_facebook).setVisible(visible);
		menu.findItem(R.id.action_rate).setVisible(visible);
		menu.findItem(R.id.more_app).setVisible(visible);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		getSupportActionBar().setTitle(mTitle);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after restoration so the drawer indicator matches the drawer's actual open state.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		DisplayView(pos);

	}

	/**
	 * An id other than the two constants returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		LayoutInflater factory = LayoutInflater.from(this);

		switch (id) {
		case DIALOG_MORE_APPS:
			View moreAppView = factory.inflate(R.layout.more_app, null);
			dialog = new AlertDialog.Builder(this)
					.setIcon(R.drawable.iconmore).setTitle(R.string.moreApp)
					.setView(moreAppView).setPositiveButton("OK", null).create();
			break;

		case DIALOG_EXIT:
			// OK only dismisses the dialog, while Exit finishes the activity.
			View exitView = factory.inflate(R.layout.more_app, null);
			dialog = new AlertDialog.Builder(this)
					.setIcon(R.drawable.iconmore).setTitle(R.string.moreApp)
					.setView(exitView).setPositiveButton("OK", null)
					.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							finish();

						}
					}).create();
			break;

		}
		return dialog;
	}

	/**
	 * On row 0 (atHome == 1), back shows DIALOG_EXIT, whose Exit button finishes the activity. On
	 * any other row it shows row 0.
	 */
	@Override
	public void onBackPressed() {
		if (atHome == 1) {
			showDialog(DIALOG_EXIT);
		}
		if (atHome == 0) {
			DisplayView(0);
		}

	}

	@Override
	protected void onDestroy() {
		// Ends the whole app process when this activity is destroyed, before super.onDestroy runs.
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onDestroy();
	}

}

/*
 * Robolectric tests that drive MainActivity through its drawer, menu and back key and check each
 * screen's text against shadowed system services. The tap helper picks a drawer row by index,
 * where 0 is Memory Boost, 1 Bluetooth, 2 battery, 3 RAM, 4 CPU, 5 Wi-Fi, 6 GPS, 7 network, 8 apps
 * and 9 storage. The text helpers read the screen that results.
 */
package com.selmeTo;

import static android.os.BatteryManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.*;
import android.location.LocationManager;
import android.net.*;
import android.net.wifi.*;
import android.os.*;
import android.os.Process;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.*;
import android.widget.*;

import com.selmeTo.fragment.MemoryBoostFragment;

import java.net.InetAddress;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * This is the store link that both the menu's rate item and the About screen's rate views must
	 * open.
	 */
	private static final String MARKET = "market://details?id=com.selmeTo";

	private MainActivity activity;

	@Before
	public void setUp() {
		// setupActivity runs the activity through create, start, resume and visible, so each test
		// begins with the drawer built and Memory Boost showing.
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void launchShowsDrawerRowsAndMemoryBoost() {
		ListView list = (ListView) activity.findViewById(R.id.lvListMenu);
		assertEquals(10, list.getCount());
		TextView row = (TextView) list.getAdapter().getView(9, null, list);
		assertEquals("Storage", text(row));
		// This checks that the row's left drawable was loaded from the storage resource id.
		assertEquals(R.drawable.storage, shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId());
		assertEquals("Memory Boost", activity.getSupportActionBar().getTitle());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container)
				instanceof MemoryBoostFragment);
	}

	@Test
	public void homeButtonTogglesDrawerTitleAndMenu() {
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		// The first pass opens the drawer with the home button and the second closes it.
		for (boolean open : new boolean[] { true, false }) {
			menu(android.R.id.home);
			// The drawer slides with a scroller. Fifty rounds of computeScroll, each advancing the
			// main looper by 20 ms, give one second of simulated time for the slide to finish.
			for (int i = 0; i < 50; i++) {
				drawer.computeScroll();
				ShadowLooper.idleMainLooper(20);
			}
			assertEquals(open, drawer.isDrawerOpen(activity.findViewById(R.id.lvListMenu)));
			// While the drawer is open, the bar shows the app name and hides these menu items.
			// Once it is closed, both come back.
			assertEquals(open ? "selmeTo" : "Memory Boost", activity.getSupportActionBar().getTitle());
			Menu menu = ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
			for (int id : new int[] { R.id.action_about, R.id.more_app, R.id.action_rate, R.id.action_facebook }) {
				assertEquals(!open, menu.findItem(id).isVisible());
			}
		}
	}

	@Test
	public void aboutShowsVersionRatesAndCloses() {
		// menu returns the intent the click started, and it is used to build AboutUsActivity as
		// the app would start it.
		Intent intent = menu(R.id.action_about);
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
		assertEquals("Version: 1.0", text(about.findViewById(R.id.txtVersion)));
		// The rate image and the rate text must each start the store intent.
		for (int id : new int[] { R.id.imgRate, R.id.txtRate }) {
			about.findViewById(id).performClick();
			assertEquals(MARKET, shadowOf(about).getNextStartedActivity().getDataString());
		}
		// With this check on, starting an activity that nothing resolves throws, so the next click
		// passes only if the screen copes with a missing store app.
		shadowOf(about.getApplication()).checkActivities(true);
		about.findViewById(R.id.imgRate).performClick();
		shadowOf(about).clickMenuItem(android.R.id.home);
		assertTrue(about.isFinishing());
		// A new instance is needed because the first one is already finishing. This one checks
		// that the back key also finishes.
		about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
		back(about);
		assertTrue(about.isFinishing());
	}

	@Test
	public void moreAppsShowsDialogWithMoreAppLayout() {
		menu(R.id.more_app);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("More apps", text(shadowOf(dialog).getView()));
	}

	@Test
	public void rateOpensStorePage() {
		assertEquals(MARKET, menu(R.id.action_rate).getDataString());
	}

	@Test
	public void facebookOpensAppOrElseWebPage() {
		assertEquals("https://www.facebook.com/Example-Page-000000000000000",
				menu(R.id.action_facebook).getDataString());
		String profile = "fb://profile/000000000000000";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
				Uri.parse(profile)), ShadowResolveInfo.newResolveInfo("Facebook", "com.facebook.katana"));
		assertEquals(profile, menu(R.id.action_facebook).getDataString());
	}

	@Test
	public void backReturnsToMemoryBoostThenAsksToExit() {
		// Row 1 opens Bluetooth. The first back returns to Memory Boost and the second shows the
		// exit dialog, whose negative button finishes the activity once the looper runs the click.
		tap(1);
		back(activity);
		assertEquals("Memory Boost", activity.getSupportActionBar().getTitle());
		back(activity);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreAppShowsMoreAppLayout() {
		ViewGroup content = Robolectric.setupActivity(MoreApp.class).findViewById(android.R.id.content);
		assertEquals("More apps", text(content.getChildAt(0)));
	}

	@Test
	public void memoryBoostEndsOtherProcesses() {
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the second process has another pid, so only "com.example" should be passed to
		// killBackgroundProcesses.
		shadowOf(am).setProcesses(Arrays.asList(
				new ActivityManager.RunningAppProcessInfo("com.selmeTo", Process.myPid(), new String[] { "com.selmeTo" }),
				new ActivityManager.RunningAppProcessInfo("other", Process.myPid() + 1, new String[] { "com.example" })));
		ViewGroup screen = (ViewGroup) tap(0);
		screen.getChildAt(1).performClick();
		assertEquals("com.example", shadowOf(am).getBackgroundPackage());
		// No memory info was set here, so available RAM reads 0 MB.
		assertEquals("Ended 1 processes\nAvailable RAM: 0 MB", text(screen.getChildAt(0)));
	}

	@Test
	public void bluetoothShowsMissingOrStateAndName() {
		// Without Bluetooth support the shadow's default adapter is null. With support, it starts
		// disabled, hence "off".
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		assertEquals("No Bluetooth", text(1));
		ShadowBluetoothAdapter.setIsBluetoothSupported(true);
		BluetoothAdapter.getDefaultAdapter().setName("Phone");
		assertEquals("Bluetooth: off\nName: Phone", text(1));
	}

	@Test
	public void batteryReadsStickyBroadcast() {
		// No sticky battery broadcast has been sent yet, so the fragment gets null. Then 50 of 200
		// gives 25% and 315 gives 31.5 °C.
		assertEquals("No battery", text(2));
		activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, 50)
				.putExtra(EXTRA_SCALE, 200).putExtra(EXTRA_STATUS, BATTERY_STATUS_CHARGING).putExtra(EXTRA_HEALTH,
				BATTERY_HEALTH_OVERHEAT).putExtra(EXTRA_TEMPERATURE, 315).putExtra(EXTRA_VOLTAGE, 4100));
		assertEquals("Level: 25%\nStatus: Charging\nHealth: Overheat\nTemperature: 31.5 °C\nVoltage: 4100 mV", text(2));
	}

	@Test
	public void ramShowsTotalAvailableAndUsed() {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// Shifting left by 20 multiplies by 1 MB, so the values are exactly 2048 MB and 512 MB.
		info.totalMem = 2048L << 20;
		info.availMem = 512L << 20;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
		assertEquals("Total: 2048 MB\nAvailable: 512 MB\nUsed: 1536 MB", text(3));
	}

	@Test
	public void cpuShowsCoresAbisAndHardware() {
		ShadowBuild.setSupportedAbis(new String[] { "arm64-v8a", "x86_64" });
		ShadowBuild.setHardware("board");
		// The core count comes from the running JVM, so the expectation reads it the same way.
		assertEquals("Cores: " + Runtime.getRuntime().availableProcessors()
				+ "\nABIs: arm64-v8a, x86_64\nHardware: board", text(4));
	}

	@Test
	public void wifiShowsStateSsidAndAddress() throws Exception {
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("Home");
		shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] { 10, 0, 0, 7 }));
		shadowOf(wifi).setConnectionInfo(info);
		// The shadow reports Wi-Fi as on here, and getSSID adds the quotes around the name.
		assertEquals("Wi-Fi: on\nSSID: \"Home\"\nIP address: 10.0.0.7", text(5));
	}

	@Test
	public void gpsShowsBothProviders() {
		LocationManager location = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// Only GPS is enabled; the network provider keeps its default, off.
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		assertEquals("GPS: on\nNetwork location: off", text(6));
	}

	@Test
	public void networkShowsActiveOrNone() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("No network", text(7));
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// This sets the field that getTypeName returns, so the expected text has a known type
		// name.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(cm).setActiveNetworkInfo(wifi);
		assertEquals("Type: WIFI\nConnected: yes", text(7));
	}

	@Test
	public void appsListsInstalledLabelsInOrder() {
		PackageInfo tasks = new PackageInfo();
		tasks.packageName = "com.example.tasks";
		tasks.applicationInfo = new ApplicationInfo();
		tasks.applicationInfo.nonLocalizedLabel = "Tasks";
		shadowOf(activity.getPackageManager()).installPackage(tasks);
		// The app itself is installed too. Sorting ignores case, so "selmeTo" comes before
		// "Tasks".
		assertEquals("selmeTo\nTasks", text(8));
	}

	@Test
	public void storageShowsInternalAndExternalSpace() {
		// The arguments are block count, free and available blocks. At the shadow's 4096-byte
		// blocks, 2560 blocks are 10 MB and 512 are 2 MB.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 2560, 512, 512);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 5120, 1280, 1280);
		assertEquals("Internal: 10 MB total, 2 MB free\nExternal: 20 MB total, 5 MB free", text(9));
	}

	/**
	 * Returns the next activity started by the click, or null if there was none.
	 */
	private Intent menu(int id) {
		shadowOf(activity).clickMenuItem(id);
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * The key is sent as a down then an up event, as a real press would arrive.
	 */
	private static void back(Activity target) {
		target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Idling the looper lets the fragment switch finish. The result is the new fragment's root
	 * view in main_container.
	 */
	private View tap(int row) {
		((ListView) activity.findViewById(R.id.lvListMenu)).performItemClick(null, row, row);
		ShadowLooper.idleMainLooper();
		return ((ViewGroup) activity.findViewById(R.id.main_container)).getChildAt(0);
	}

	private String text(int row) {
		return text(tap(row));
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}

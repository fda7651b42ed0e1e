/*
 * Test harness that drives MainActivity under Robolectric with a faked scan. start builds the
 * intent, sets up the shadowed WifiManager, runs the activity's lifecycle and waits for the
 * threads it spawned. It then injects the scan results and the broadcast and drains the main
 * looper, and texts flattens the resulting view tree. The start test doubles as a command-line
 * entry that reads the barcode and ssids system properties.
 */
package com.factory.wifiandbarmerge;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The start: Robolectric hosts MainActivity, and its WifiManager stands in for the radio. Run as
 * mvn -q test -Dtest=StartMainActivity -Dbarcode=SN-0042 -Dssids=Office,Lab
 * It prints each text that the screen shows, in the order of the view tree, then the latest toast.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainActivity {

	@Test
	public void start() throws InterruptedException {
		// Without -Dssids the scan reports nothing; with it, each comma-separated name becomes one
		// result, so Office,Lab gives two.
		String ssids = System.getProperty("ssids");
		MainActivity activity = start(System.getProperty("barcode"),
				ssids == null ? new String[0] : ssids.split(","), true);
		for (String text : texts(activity.getWindow().getDecorView())) {
			System.out.println(text);
		}
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	/**
	 * Starts MainActivity with the barcode as its intent's extra (none when null), while the Wi-Fi
	 * service is on or off as given and holds no scan results. Once the activity's threads have
	 * ended or wait, the scan completes like a radio's: it reports one result per SSID and sends
	 * the scan-complete broadcast. Then it delivers what the activity posts and lays it out.
	 */
	static MainActivity start(String barcode, String[] ssids, boolean wifiEnabled)
			throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		if (barcode != null) {
			intent.putExtra("barcode", barcode);
		}
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
		WifiManager wifiManager = (WifiManager) controller.get().getSystemService(Context.WIFI_SERVICE);
		wifiManager.setWifiEnabled(wifiEnabled);
		// Results are emptied before setup, so any scan read during startup finds nothing until
		// the real results are set.
		shadowOf(wifiManager).setScanResults(new ArrayList<ScanResult>());
		// Snapshot of the live threads; any thread that is new after setup is taken to belong to
		// the activity.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		controller.setup();
		List<Thread> started = new ArrayList<Thread>(Thread.getAllStackTraces().keySet());
		started.removeAll(before);
		for (Thread thread : started) {
			// Joins in 10 ms steps, up to 500 times (about 5 s per thread), and stops early once
			// the thread ends or blocks in WAITING.
			for (int i = 0; thread.isAlive() && thread.getState() != Thread.State.WAITING && i < 500; i++) {
				thread.join(10);
			}
		}
		List<ScanResult> results = new ArrayList<ScanResult>();
		for (String ssid : ssids) {
			ScanResult result = new ScanResult();
			result.SSID = ssid;
			results.add(result);
		}
		shadowOf(wifiManager).setScanResults(results);
		// The scan-complete broadcast is sent through the activity's context, so any receiver
		// registered for this action gets it.
		controller.get().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		for (Thread thread : started) {
			for (int i = 0; thread.isAlive() && i < 500; i++) {
				// Idles the main looper between joins, so work a thread posted can run even if the
				// thread needs it before it ends.
				shadowOf(Looper.getMainLooper()).idle();
				thread.join(10);
			}
		}
		// A final idle delivers posts from threads that have already ended, or runs pending
		// main-thread work when no thread was started.
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// TextView subclasses such as Button count as texts and are not descended into; other leaf
		// views add nothing.
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}

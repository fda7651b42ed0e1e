/*
 * Robolectric tests that launch MainActivity through StartMainActivity.start and then check the
 * texts in its view tree, its latest toast and the Wi-Fi service's enabled state. Each test
 * chooses the barcode extra, the SSIDs that the simulated scan reports and whether Wi-Fi starts
 * on. The MAC test compares the screen with the addresses that Linux exposes under /sys/class/net
 * on the machine running the tests.
 */
package com.factory.wifiandbarmerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.factory.wifiandbarmerge.utils.MacAddressUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsBothTitlesAndTheBarcode() throws InterruptedException {
		MainActivity activity = StartMainActivity.start("SN-7", new String[0], true);
		List<String> texts = StartMainActivity.texts(activity.getWindow().getDecorView());
		assertTrue(texts.contains(activity.getString(R.string.wifi_info_title)));
		assertTrue(texts.contains(activity.getString(R.string.barcode_info)));
		assertTrue(texts.contains(activity.getString(R.string.bar_code, "SN-7")));
	}

	@Test
	public void listsEachAccessPointInScanOrder() throws InterruptedException {
		MainActivity activity = StartMainActivity.start(null, new String[] {"Office", "Lab"}, true);
		List<String> texts = StartMainActivity.texts(activity.getWindow().getDecorView());
		// subList(1, 3) skips the first text in tree order and expects the two SSIDs right after
		// it, in scan order.
		assertEquals(Arrays.asList("Office", "Lab"), texts.subList(1, 3));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void toastsWhenTheScanFindsNoAccessPoint() throws InterruptedException {
		StartMainActivity.start(null, new String[0], true);
		assertEquals("no find wifi ap", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void turnsWifiOnWhenItIsOff() throws InterruptedException {
		MainActivity activity = StartMainActivity.start(null, new String[] {"Office"}, false);
		// start called setWifiEnabled(false), so true here means Wi-Fi was switched on before the
		// results were read.
		assertTrue(((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
		assertTrue(StartMainActivity.texts(activity.getWindow().getDecorView()).contains("Office"));
	}

	@Test
	public void showsTheMacAddressesThatTheMachineReports() throws Exception {
		MainActivity activity = StartMainActivity.start(null, new String[0], true);
		List<String> texts = StartMainActivity.texts(activity.getWindow().getDecorView());
		// systemMac returns null on machines without eth0 or wlan0, and the expected text is then
		// built from that null.
		assertTrue(texts.contains(activity.getString(R.string.ethernet_mac, systemMac("eth0"))));
		assertTrue(texts.contains(activity.getString(R.string.wifi_mac, systemMac("wlan0"))));
		assertNull(MacAddressUtils.getMacAddress("no-such-if0"));
	}

	/** The address that Linux reports for the interface, or null where there is none. */
	private static String systemMac(String name) throws IOException {
		// sysfs stores the address with a trailing newline, which trim removes.
		Path address = Paths.get("/sys/class/net", name, "address");
		return Files.exists(address) ? new String(Files.readAllBytes(address)).trim() : null;
	}
}

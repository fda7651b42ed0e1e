/*
 * Builds a screen that lists nearby Wi-Fi access points beside the Ethernet and Wi-Fi MAC
 * addresses and a barcode taken from the launching intent. onCreate stores the display metrics in
 * static fields before building the views, because the view constructors read them. Two background
 * threads do the slow work. One turns Wi-Fi on, starts a scan and waits on a latch for the
 * scan-complete broadcast. The other reads the MAC addresses. Both report back to a main-thread
 * Handler by message code, and only that handler updates the UI.
 */
package com.factory.wifiandbarmerge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.factory.wifiandbarmerge.ui.WifiAndBarMergeUI;
import com.factory.wifiandbarmerge.utils.MacAddressUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MainActivity extends Activity {
	public static float dpiDiv = 0;
	public static int mScreenWidth = 0;
	public static int mScreenHeight = 0;
	private WifiAndBarMergeUI mergeUi;
	private WifiManager mWifiManager;
	private String ethernetMac;
	private String wifiMac;
	private final CountDownLatch mScanDone = new CountDownLatch(1);
	/**
	 * Created on the main thread, so handleMessage runs there. Code 1 carries a non-empty scan
	 * list, code 2 means the scan found nothing, and code 3 means both MAC fields have been
	 * filled.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				mergeUi.refreshData((List<ScanResult>)msg.obj);
				break;
			case 2:
				showToast("no find wifi ap");
				break;
			case 3:
				mergeUi.setEthernetMac(ethernetMac);
				mergeUi.setWifiMac(wifiMac);
				break;
			}
			
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDefaultDisplayMetrics();
		mergeUi = new WifiAndBarMergeUI(this);
		setContentView(mergeUi);
		startWifiAndGetResult();
		// Placeholders are set first, and the intent's barcode then replaces the barcode
		// placeholder. Handler messages are not processed until onCreate returns, so scan and MAC
		// results always arrive after these values.
		mergeUi.setDefaultData();
		getIntentData();
	}
	
	private void getIntentData() {
		// This is null when the intent has no barcode extra, and the null is passed on unchanged.
		String barcode = getIntent().getStringExtra("barcode");
		Log.d("lucky","---barcode---->>"+barcode);
		if(mergeUi != null){
			mergeUi.setBarCode(barcode);
		}
	}
	
	private void getDefaultDisplayMetrics() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		dpiDiv = displayMetrics.density;
		mScreenWidth = displayMetrics.widthPixels;
		mScreenHeight = displayMetrics.heightPixels;
	}

	@Override
	protected void onResume() {
		super.onResume();
		getMac();
	}
	
	private void startWifiAndGetResult(){
		mWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if (!mWifiManager.isWifiEnabled()) {
			mWifiManager.setWifiEnabled(true);
		}
		// The scan thread reads the results once the scan-complete broadcast has arrived.
		registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				unregisterReceiver(this);
				mScanDone.countDown();
			}
		}, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Waits one time for 500 ms when Wi-Fi is still off, then scans without checking
				// again.
				if(!mWifiManager.isWifiEnabled()){
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				boolean res = mWifiManager.startScan();
				// When startScan reports failure, the thread ends without sending any message, so
				// the list stays empty.
				if(res){
					try {
						mScanDone.await();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					List<ScanResult> resultList = mWifiManager.getScanResults();
					if(resultList != null && resultList.size() > 0){
						Message message = mHandler.obtainMessage();
						message.what = 1;
						message.obj = resultList;
						mHandler.sendMessage(message);
					}else{
						mHandler.sendEmptyMessage(2);
					}
				}
			}
		}).start();
	}
	
	private void getMac(){
		// Runs on every onResume, but starts a reader thread only while either address is still
		// null. The fields are written on that thread and read on the main thread when message 3
		// arrives.
		if(ethernetMac == null || wifiMac == null)
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				ethernetMac = MacAddressUtils.getMacAddress("eth0");
				wifiMac = MacAddressUtils.getMacAddress("wlan0");
				mHandler.sendEmptyMessage(3);
			}
		}).start();
	}
	
	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}
}

/*
 * Lays out the whole screen as one horizontal row: the Wi-Fi list pane on the left, a circle in
 * the middle, and the barcode and MAC pane on the right. The public methods only forward data to
 * the matching child view, so MainActivity never holds the children directly. All sizes come from
 * MainActivity's static display fields, which must be filled before construction.
 */
package com.factory.wifiandbarmerge.ui;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.factory.wifiandbarmerge.MainActivity;

import java.util.List;

public class WifiAndBarMergeUI extends LinearLayout{
	private WifiInfoView mWifiInfoView;
	private CircleView mCircleView;
	private ShowBarAndMacView mShowBarMacView;
	public WifiAndBarMergeUI(Context context) {
		super(context);
		initViews(context);
	}
	public WifiAndBarMergeUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	private void initViews(Context context) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		setOrientation(LinearLayout.HORIZONTAL);
		setLayoutParams(params);
		
		mWifiInfoView = new WifiInfoView(context);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// Both side panes have weight 1 while the circle keeps its own width, so the two panes
		// split the remaining width evenly.
		params1.weight = 1;
		params1.leftMargin = (int)(16 * MainActivity.dpiDiv);
		addView(mWifiInfoView, params1);
		
		
		mCircleView = new CircleView(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// Subtracts the circle's diameter, 60 px at density 1. A height of 720 gives (720 - 60) /
		// 2 = 330 px.
		params2.topMargin = (MainActivity.mScreenHeight -(int)(60 * MainActivity.dpiDiv))/2;
		// Side gaps are a thirtieth of the screen width. A screen 1280 px wide gives 42 px on each
		// side after integer division.
		params2.rightMargin = MainActivity.mScreenWidth/30;
		params2.leftMargin = MainActivity.mScreenWidth/30;
		addView(mCircleView, params2);
		
		
		mShowBarMacView = new ShowBarAndMacView(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		params3.weight = 1;
		addView(mShowBarMacView, params3);
	}
	
	public void refreshData(List<ScanResult> datas) {
		mWifiInfoView.refreshWifiData(datas);
	}
	
	public void setWifiMac(String wifiMac) {
		mShowBarMacView.setWifiMacData(wifiMac);
	}
	
	public void setEthernetMac(String ethernetMac) {
		mShowBarMacView.setEthernetMacData(ethernetMac);
	}
	
	public void setBarCode(String barCode) {
		mShowBarMacView.setBarcodeData(barCode);
	}

	public void setDefaultData() {
		mShowBarMacView.setDefaultData();
	}
	
	
}

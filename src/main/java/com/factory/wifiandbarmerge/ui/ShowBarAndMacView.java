/*
 * Builds a vertical column of white text: a right-aligned title, then the Ethernet MAC, barcode
 * and Wi-Fi MAC lines. Each setter uses a string resource as a format template, fills it with its
 * value and replaces the text of one line. The setters can therefore be called in any order and as
 * often as needed. setDefaultData writes zeroed addresses and a dashed barcode until real values
 * arrive.
 */
package com.factory.wifiandbarmerge.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.factory.wifiandbarmerge.MainActivity;
import com.factory.wifiandbarmerge.R;

public class ShowBarAndMacView extends LinearLayout{
	private Context mContext;
	private TextView mTitleTextView;
	private TextView ethernetMacTV;
	private TextView barTextView;
	private TextView wifiMacTV;
	private Resources resources;
	
	public ShowBarAndMacView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		this.resources = getResources();
		initView();
	}
	
	public ShowBarAndMacView(Context context) {
		super(context);
		mContext = context;
		this.resources = getResources();
		initView();
	}
	
	private void initView() {
		setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		setLayoutParams(params);
		
		mTitleTextView = new TextView(mContext);
		mTitleTextView.setText(R.string.barcode_info);
		mTitleTextView.setTextColor(Color.WHITE);
		// setTextSize takes scaled pixels, so dividing by density keeps the on-screen size near 50
		// px at a font scale of 1. At density 2 this is 25 sp, which is 50 px.
		mTitleTextView.setTextSize(50 / MainActivity.dpiDiv);
		mTitleTextView.setGravity(Gravity.RIGHT);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins are in pixels, so multiplying by density gives 16 and 30 density-independent
		// units. At density 2 they are 32 and 60 px.
		params1.rightMargin = (int) (16 * MainActivity.dpiDiv);
		params1.bottomMargin = (int)(30 * MainActivity.dpiDiv);
		addView(mTitleTextView, params1);

		
		ethernetMacTV = new TextView(mContext);
		ethernetMacTV.setTextColor(Color.WHITE);
		ethernetMacTV.setTextSize(30 / MainActivity.dpiDiv);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params2.bottomMargin = (int)(5 * MainActivity.dpiDiv);
		addView(ethernetMacTV, params2);
		
		
		barTextView = new TextView(mContext);
		barTextView.setTextColor(Color.WHITE);
		barTextView.setTextSize(30 / MainActivity.dpiDiv);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params3.bottomMargin = (int)(5 * MainActivity.dpiDiv);
		addView(barTextView, params3);
		
		
		wifiMacTV = new TextView(mContext);
		wifiMacTV.setTextColor(Color.WHITE);
		wifiMacTV.setTextSize(30 / MainActivity.dpiDiv);
		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		addView(wifiMacTV, params4);

	}
	
	public void setDefaultData() {
		setEthernetMacData("00:00:00:00:00:00");
		setBarcodeData("-----------------");
		setWifiMacData("00:00:00:00:00:00");
	}
	
	public void setEthernetMacData(String ethernetMac) {
		String ethernetString = resources.getString(R.string.ethernet_mac);
		// The resource string is the format template and the MAC is its only argument. A template
		// without a matching specifier leaves the value out of the text.
		String datas = String.format(ethernetString, ethernetMac);
		ethernetMacTV.setText(datas);
	}
	
	public void setBarcodeData(String barCode) {
		String barCodeString = resources.getString(R.string.bar_code);
		// A null barcode from the intent is written as the text null by a %s specifier.
		String datas = String.format(barCodeString,barCode);
		barTextView.setText(datas);
	}
	
	public void setWifiMacData(String wifiMac) {
		String wifiMacString = resources.getString(R.string.wifi_mac);
		String datas = String.format(wifiMacString,wifiMac);
		wifiMacTV.setText(datas);
	}
}

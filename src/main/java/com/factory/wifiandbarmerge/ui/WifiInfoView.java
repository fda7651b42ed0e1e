/*
 * Shows a centred title above a list of Wi-Fi scan results. The list fills the height left under
 * the title. Its adapter is created once during construction and kept for the life of the view.
 * refreshWifiData feeds results into that adapter and redraws the list.
 */
package com.factory.wifiandbarmerge.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.factory.wifiandbarmerge.MainActivity;
import com.factory.wifiandbarmerge.R;
import com.factory.wifiandbarmerge.WifiListAdapter;

import java.util.List;

public class WifiInfoView extends LinearLayout {
	private ListView wifiListView;
	private WifiListAdapter mAdapter;
	private TextView wifiTitleTv;
	
	public WifiInfoView(Context context) {
		super(context);
		initViews(context);
	}
	
	public WifiInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	
	private void initViews(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		setLayoutParams(params);
		
		wifiTitleTv = new TextView(context);
		wifiTitleTv.setTextSize(50 / MainActivity.dpiDiv);
		wifiTitleTv.setTextColor(Color.WHITE);
		wifiTitleTv.setGravity(Gravity.CENTER);
		wifiTitleTv.setText(R.string.wifi_info_title);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params1.bottomMargin = (int) (40 * MainActivity.dpiDiv);
		addView(wifiTitleTv, params1);
		
		wifiListView = new ListView(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// Weight 1 lets the list take all the height left under the title, instead of only the
		// height of its content.
		params2.weight = 1;
		addView(wifiListView, params2);
		
		setListAdapter(context);
	}
	
	 private void setListAdapter(Context context) {
			if(wifiListView != null){
				mAdapter = new WifiListAdapter(context);
				wifiListView.setAdapter(mAdapter);
			}
		}
	 
	 /**
	  * Every result is passed to addItemData before a single notifyDataSetChanged, so the list
	  * redraws once per call. datas must not be null, because the loop iterates it directly.
	  */
	 public void refreshWifiData(List<ScanResult> datas) {
			for (ScanResult sr : datas) {
				mAdapter.addItemData(sr);
			}
			mAdapter.notifyDataSetChanged();
	}
	 
	 /**
	  * Declares a callback with the same signature as WifiAndBarMergeUI.refreshData.
	  */
	 public interface RefreshDataCallBack {
		 void refreshData(List<ScanResult> datas);
	 }
}

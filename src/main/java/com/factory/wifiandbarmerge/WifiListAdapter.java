/*
 * Backs a list view with scan results. Callers append results with addItemData, and the count, the
 * items and the rows are all read from that one growing list. Each row is a recycled or newly
 * inflated listview_item whose wifi_name shows the result's SSID.
 */
package com.factory.wifiandbarmerge;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the access points added to it, in the order added, one SSID a row.
 */
public class WifiListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<ScanResult> mDatas = new ArrayList<ScanResult>();

	public WifiListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Duplicates are kept, and nothing here calls notifyDataSetChanged.
	 */
	public void addItemData(ScanResult scanResult) {
		mDatas.add(scanResult);
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when one is given. Otherwise it inflates a new row without
		// attaching it, because the list view attaches the row itself.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listview_item, parent, false);
		}
		TextView wifiName = convertView.findViewById(R.id.wifi_name);
		wifiName.setText(mDatas.get(position).SSID);
		return convertView;
	}
}

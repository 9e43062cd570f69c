/*
 * Draws each JSON item in Android's two-line list row. The base adapter inflates or reuses the
 * row, then text1 is overwritten with the product name and the item's time, and text2 with its
 * content.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.List;

/**
 * The feed's rows: product name and time, then the content.
 */
public class InfoGuShiTongAdapter extends ArrayAdapter<JSONObject> {

	/**
	 * Until it is set, headings begin with the word null, for example "null 10:15".
	 */
	private String productName;

	public InfoGuShiTongAdapter(Context context, List<JSONObject> list) {
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, list);
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class first writes the item's toString() into text1, which the next lines
		// replace; missing keys give empty text.
		View row = super.getView(position, convertView, parent);
		JSONObject item = getItem(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(productName + " " + item.optString("time"));
		((TextView) row.findViewById(android.R.id.text2)).setText(item.optString("content"));
		return row;
	}
}

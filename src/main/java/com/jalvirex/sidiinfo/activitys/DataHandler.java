/*
 * Runs on the main looper, so messages sent from a worker thread can touch views. What 1 loads the
 * product's data; any other value shows a long warning toast.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * LoginCheckThread's report: 1 loads the data, 0 tells the user.
 */
class DataHandler extends Handler {

	private final InfoSubscriptionActivity activity;

	DataHandler(InfoSubscriptionActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.requestData();
		} else {
			Toast.makeText(activity.getApplicationContext(), "无法查看，请检查是否登录或者订阅!", Toast.LENGTH_LONG).show();
		}
	}
}

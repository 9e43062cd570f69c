/*
 * Passes getResultCode() of each broadcast it receives to the listener, for example RESULT_OK
 * after a successful SMS send.
 */
package com.jalvirex.sidiinfo.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmsSentReceiver extends BroadcastReceiver {

	private final SmsResultListener listener;

	public SmsSentReceiver(Context context, SmsResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		listener.onResult(getResultCode());
	}
}

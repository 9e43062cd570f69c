/*
 * Behaves exactly as SmsSentReceiver; it is a separate type for delivery results.
 */
package com.jalvirex.sidiinfo.activitys;

import android.content.Context;

public class SmsDeliveredReceiver extends SmsSentReceiver {

	public SmsDeliveredReceiver(Context context, SmsResultListener listener) {
		super(context, listener);
	}
}

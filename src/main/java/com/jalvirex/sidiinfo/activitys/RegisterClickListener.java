/*
 * Registers the sent and delivered callbacks with the activity, then sends the register text from
 * resources to the register number. Each callback reports by toast.
 */
package com.jalvirex.sidiinfo.activitys;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.sidiinfo.sn.R;

/**
 * One-key register: sends the registration SMS and tells the user how it went.
 */
class RegisterClickListener implements View.OnClickListener {

	private final InfoSubscriptionActivity activity;

	RegisterClickListener(InfoSubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The callbacks are registered before the send so an early result broadcast is not missed.
		// The sent callback tells RESULT_OK apart from failure; the delivered callback reports any
		// code as delivered.
		activity.registerSmsReceivers(
				code -> tell(code == Activity.RESULT_OK ? "注册短信已发送" : "注册短信发送失败"),
				code -> tell("注册短信已送达"));
		// Both pending intents use request code 0 and no flags; only their actions differ, which
		// keeps them distinct.
		SmsManager.getDefault().sendTextMessage(activity.getString(R.string.register_number), null,
				activity.getString(R.string.register_text),
				PendingIntent.getBroadcast(activity, 0, new Intent("sms_sent"), 0),
				PendingIntent.getBroadcast(activity, 0, new Intent("sms_delivered"), 0));
	}

	private void tell(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}

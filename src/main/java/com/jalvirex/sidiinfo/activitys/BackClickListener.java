/*
 * Makes a click behave like the hardware Back key by passing a synthetic Back key-down to the
 * activity's onKeyDown.
 */
package com.jalvirex.sidiinfo.activitys;

import android.view.KeyEvent;
import android.view.View;

class BackClickListener implements View.OnClickListener {

	private final InfoSubscriptionActivity activity;

	BackClickListener(InfoSubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}

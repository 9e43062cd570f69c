/*
 * Closes the date picker popup on click; ConfirmDateListener extends this class and reuses its
 * activity field.
 */
package com.jalvirex.sidiinfo.activitys;

import android.view.View;

class CancelDateListener implements View.OnClickListener {

	final InfoSubscriptionActivity activity;

	CancelDateListener(InfoSubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.datePickerPopup.dismiss();
	}
}

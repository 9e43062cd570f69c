/*
 * Opens the activity's date picker popup just below the clicked view.
 */
package com.jalvirex.sidiinfo.activitys;

import android.view.View;

class DateLayoutClickListener implements View.OnClickListener {

	private final InfoSubscriptionActivity activity;

	DateLayoutClickListener(InfoSubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.datePickerPopup.showAsDropDown(v);
	}
}

/*
 * Closes the date popup through the parent, then requests data for the date last picked.
 */
package com.jalvirex.sidiinfo.activitys;

import android.view.View;

class ConfirmDateListener extends CancelDateListener {

	ConfirmDateListener(InfoSubscriptionActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		activity.requestDataForDate(activity.selectedDate);
	}
}

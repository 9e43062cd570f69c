/*
 * Opens LaunchActivity so the user can log in; this screen is not finished and stays underneath.
 */
package com.jalvirex.sidiinfo.activitys;

import android.content.Intent;
import android.view.View;

import com.jalvirex.sidiinfo.sz.activitys.LaunchActivity;

class LoginClickListener implements View.OnClickListener {

	private final InfoSubscriptionActivity activity;

	LoginClickListener(InfoSubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LaunchActivity.class));
	}
}

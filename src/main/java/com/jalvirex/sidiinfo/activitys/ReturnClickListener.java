/*
 * On click, finishes whichever activity it was given, closing that screen.
 */
package com.jalvirex.sidiinfo.activitys;

import android.app.Activity;
import android.view.View;

public class ReturnClickListener implements View.OnClickListener {

	private final Activity activity;

	public ReturnClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

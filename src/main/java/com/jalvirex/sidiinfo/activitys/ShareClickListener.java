/*
 * Only makes the share_ll panel visible; it sends nothing itself.
 */
package com.jalvirex.sidiinfo.activitys;

import android.view.View;

import com.jalvirex.sidiinfo.sn.R;

class ShareClickListener implements View.OnClickListener {

	private final InfoSubscriptionActivity activity;

	ShareClickListener(InfoSubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.findViewById(R.id.share_ll).setVisibility(View.VISIBLE);
	}
}

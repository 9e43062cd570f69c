package com.jalvirex.sidiinfo.activitys;

import bt.SessionManager;

import com.jalvirex.sidiinfo.tools.ProductUtils;

/**
 * Waits up to 30 s for a logged-in user, then tells dataHandler whether the product is subscribed.
 */
class LoginCheckThread extends Thread {

	private final InfoSubscriptionActivity activity;

	LoginCheckThread(InfoSubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SessionManager session = SessionManager.getInstance();
		try {
			for (int i = 0; i < 300 && (session.getUser() == null || session.getUser().getSubscriptions() == null); i++) {
				Thread.sleep(100);
			}
		} catch (InterruptedException e) {
			return;
		}
		activity.dataHandler.sendEmptyMessage(ProductUtils.isSubscribed(activity.productId) ? 1 : 0);
	}
}

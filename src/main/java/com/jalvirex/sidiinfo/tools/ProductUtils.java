/*
 * Looks for an exact id match in the current user's subscriptions; no user or no list counts as
 * not subscribed.
 */
package com.jalvirex.sidiinfo.tools;

import bt.SessionManager;

import com.jalvirex.sidiinfo.sz.entitys.UserEntity;

public class ProductUtils {

	public static boolean isSubscribed(String productId) {
		UserEntity user = SessionManager.getInstance().getUser();
		return user != null && user.getSubscriptions() != null && user.getSubscriptions().contains(productId);
	}
}

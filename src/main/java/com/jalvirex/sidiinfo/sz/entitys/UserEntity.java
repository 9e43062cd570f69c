/*
 * Holds the user id and subscribed product ids in final fields set once by the constructor.
 */
package com.jalvirex.sidiinfo.sz.entitys;

import java.util.List;

public class UserEntity {

	private final String userid;
	private final List<String> subscriptions;

	public UserEntity(String userid, List<String> subscriptions) {
		this.userid = userid;
		this.subscriptions = subscriptions;
	}

	public String getUserid() {
		return userid;
	}

	public List<String> getSubscriptions() {
		return subscriptions;
	}
}

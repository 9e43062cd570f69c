/*
 * Untyped HashMap store: a missing key reads as null, and adding a key again replaces its item.
 */
package com.jalvirex.adf.core.cache;

import java.util.HashMap;

public class MemberCache {

	private final HashMap<String, Object> items = new HashMap<>();

	public Object getCacheItem(String key) {
		return items.get(key);
	}

	public void addCacheItem(String key, Object item) {
		items.put(key, item);
	}
}

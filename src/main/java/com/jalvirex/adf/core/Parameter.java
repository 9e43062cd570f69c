/*
 * Keeps request parameters in insertion order. toString() URL-encodes each name and value as UTF-8
 * and joins the pairs with &, so funcid 100001 then phone "a b" renders as
 * funcid=100001&phone=a+b.
 */
package com.jalvirex.adf.core;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.StringJoiner;

/**
 * Ordered request parameters; toString() renders the URL query.
 */
public class Parameter extends LinkedHashMap<String, String> {

	public void addParameter(String name, String value) {
		put(name, value);
	}

	@Override
	public String toString() {
		StringJoiner query = new StringJoiner("&");
		forEach((name, value) -> query.add(URLEncoder.encode(name, UTF_8) + "=" + URLEncoder.encode(value, UTF_8)));
		return query.toString();
	}
}

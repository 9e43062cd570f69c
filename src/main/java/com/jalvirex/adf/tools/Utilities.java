/*
 * Parses date text with a new strict SimpleDateFormat on each call, so no format instance is
 * shared between threads.
 */
package com.jalvirex.adf.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utilities {

	// yyyy-MM-dd, or yyyy-MM-dd HH:mm:ss withTime
	public static Date parseStringToDateTime(String text, boolean withTime) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
		// Non-lenient, so 2026-02-30 throws ParseException instead of rolling over into March.
		format.setLenient(false);
		return format.parse(text);
	}
}

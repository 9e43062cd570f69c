/*
 * Writes a debug-level entry to Android's log.
 */
package com.jalvirex.sidiinfo.v3.uitl;

import android.util.Log;

public class LogUtil {

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}
}

/*
 * Receives the result code of an SMS sent or delivered broadcast.
 */
package com.jalvirex.sidiinfo.activitys;

public interface SmsResultListener {

	void onResult(int resultCode);
}

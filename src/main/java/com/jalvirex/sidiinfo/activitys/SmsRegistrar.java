/*
 * Lets a screen register callbacks for the SMS sent and delivered results.
 */
package com.jalvirex.sidiinfo.activitys;

public interface SmsRegistrar {

	void registerSmsReceivers(SmsResultListener smsSentCallBack, SmsResultListener smsDeliverCallBack);
}

/*
 * Builds a plain-text ACTION_SEND intent from the parameters' title and share text and opens it
 * through a chooser titled with platForm.
 */
package cn.sharesdk.onekeyshare.androidshare;

import android.content.Context;
import android.content.Intent;

/**
 * Shares through Android's share chooser.
 */
public class MyShare {

	public static final String apkLinkUrl = "https://sidiinfo.jalvirex.com/sidiinfo.apk";
	public static final String logoLinkUrl = "https://sidiinfo.jalvirex.com/logo.png";

	public static void showShare(Context context, MyShareParameters parameters) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, parameters.normalTitle)
				.putExtra(Intent.EXTRA_TEXT, parameters.shareText);
		// The chooser lets the user pick the receiving app on every share.
		context.startActivity(Intent.createChooser(send, parameters.platForm));
	}
}

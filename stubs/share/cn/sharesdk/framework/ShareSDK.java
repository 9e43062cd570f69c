package cn.sharesdk.framework;

import android.content.Context;

// Stand-in for the ShareSDK library, which no registry serves: MyShare needs no set-up.
public class ShareSDK {

	public static void initSDK(Context context) {
	}
}

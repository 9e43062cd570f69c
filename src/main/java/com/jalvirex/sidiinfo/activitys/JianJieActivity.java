/*
 * Shows a static introduction page loaded from a bundled asset into a WebView, with a return icon
 * handled by ReturnClickListener. The activity joins the application's activity list on create and
 * leaves it on destroy.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.sidiinfo.sn.R;

public class JianJieActivity extends BasicActivity{

	WebView webView;
	private ImageView returnImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MyApplication.addActivity(this);

		setContentView(R.layout.activity_jianjie);

		returnImage = findViewById(R.id.iv_return);
		returnImage.setOnClickListener(new ReturnClickListener(this));

		webView = findViewById(R.id.webview);
		// The page is read from the app's assets folder, so no network is involved.
		webView.loadUrl("file:///android_asset/shenniu.html");
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		MyApplication.removeActivity(this);
	}

}

/*
 * Toggles the two content views so exactly one shows. GONE, not INVISIBLE, means the hidden view
 * takes no space.
 */
package com.jalvirex.sidiinfo.fragments;

import android.app.Activity;
import android.view.View;

import com.jalvirex.sidiinfo.sn.R;

public class FragmentUtils {

	// 产品 4、13 显示文章，其他显示列表
	public static void initProduct(Activity activity, int productId) {
		boolean article = productId == 4 || productId == 13;
		activity.findViewById(R.id.rl_content).setVisibility(article ? View.VISIBLE : View.GONE);
		activity.findViewById(R.id.lv_gst).setVisibility(article ? View.GONE : View.VISIBLE);
	}
}

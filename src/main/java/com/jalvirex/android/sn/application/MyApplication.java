/*
 * Tracks live activities in a static list; activities add themselves when created and remove
 * themselves when destroyed. isMainActivityExist() reports whether any LaunchActivity is among
 * them.
 */
package com.jalvirex.android.sn.application;

import android.app.Activity;
import android.app.Application;

import com.jalvirex.sidiinfo.sz.activitys.LaunchActivity;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

	private static final List<Activity> activities = new ArrayList<>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public static boolean isMainActivityExist() {
		return activities.stream().anyMatch(activity -> activity instanceof LaunchActivity);
	}
}

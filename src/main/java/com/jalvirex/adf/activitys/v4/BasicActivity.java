/*
 * Gives activities one call that runs a task on a new thread.
 */
package com.jalvirex.adf.activitys.v4;

import android.app.Activity;

public class BasicActivity extends Activity {

	public void startTask(Runnable task) {
		new Thread(task).start();
	}
}

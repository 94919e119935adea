package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics SDK, which no registry here serves: the two calls that the screens
 * make, and nothing is recorded or sent anywhere.
 */
public class MobclickAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}

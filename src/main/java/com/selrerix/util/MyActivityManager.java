package com.selrerix.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the app's open activities in one list; every screen adds itself when it is created.
 */
public class MyActivityManager {
	private static MyActivityManager instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	private MyActivityManager() {
	}

	public static synchronized MyActivityManager getInstance() {
		if (instance == null) {
			instance = new MyActivityManager();
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		activityList.add(activity);
	}
}

package com.branelin.mobile.util;

import android.util.Log;

/**
 * The app-wide place where named notifications are posted. No class in this tree observes them, so
 * posting records the name in the log.
 */
public class NotificationCenter {
	private static final NotificationCenter defaultCenter = new NotificationCenter();

	public static NotificationCenter defaultCenter() {
		return defaultCenter;
	}

	public void postNotification(String name) {
		Log.d("NotificationCenter", name);
	}
}

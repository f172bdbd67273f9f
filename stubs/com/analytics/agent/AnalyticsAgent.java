// Stand-in for the analytics SDK, which can't be had: the app's calls compile and record nothing.
package com.analytics.agent;

import android.content.Context;

public class AnalyticsAgent {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}
}

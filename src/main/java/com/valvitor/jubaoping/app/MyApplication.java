/*
 * Holds two process-wide maps that any code can reach through the static fields or the instance
 * helpers; both are created in onCreate.
 */
package com.valvitor.jubaoping.app;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {
	public static Map values;
	public static Map cache;

	/**
	 * Returns null for a missing key, and also for a key stored with a null value.
	 */
	public Object getValue(String key) {
		if (values.containsKey(key)) {
			return values.get(key);
		} else {
			return null;
		}
	}

	public Map getValues() {
		return values;
	}

	public void putValue(String key, Object value) {
		values.put(key, value);
	}

	@Override
	public void onCreate() {
		values = new HashMap();
		cache = new HashMap();
		super.onCreate();
	}
}

// Stand-in for the obfuscated entry of the outside analytics/update SDK, which can't be had:
// the calls of the app's screens compile and record nothing.
package com.a.a;

import android.content.Context;

public class g {

	/** Called from a screen's onPause. */
	public static void a(Context context) {
	}

	/** Called from a screen's onResume. */
	public static void b(Context context) {
	}

	/** Called once when the splash screen opens. */
	public static void c(Context context) {
	}
}

package com.valvitor.jubaoping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the stand-in server once per JVM on a free port and points the app at it; waits for the
 * app's background work with the main looper running.
 */
public final class TestServer {

	/**
	 * Everything printed to System.out, including the server's SMS lines. It grows for the life of
	 * the JVM.
	 */
	private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

	public static synchronized void ensureStarted() throws Exception {
		// The property marks the server as started for every test class in the JVM, and holds its
		// base URL.
		if (System.getProperty("jubaoping.server") == null) {
			final PrintStream out = System.out;
			// Output still reaches the real console as well as the copy.
			System.setOut(new PrintStream(new java.io.OutputStream() {
				public void write(int b) {
					// Single bytes go through the array form, so both paths are copied.
					write(new byte[] { (byte) b }, 0, 1);
				}

				public void write(byte[] b, int off, int len) {
					out.write(b, off, len);
					synchronized (console) {
						console.write(b, off, len);
					}
				}
			}, true, "UTF-8"));
			// Port 0 takes a free port; the port actually bound is what is returned.
			int port = server.StandInServer.start(new File("stubs/server"), 0);
			System.setProperty("jubaoping.server", "http://127.0.0.1:" + port + "/");
		}
	}

	/** The last SMS code the stand-in sent to this phone (its console is the phone). */
	public static String smsCode(String mobile) throws Exception {
		synchronized (console) {
			// The last match wins, so a code that was sent again replaces the earlier one. Gives
			// null when none has been printed yet.
			Matcher m = Pattern.compile("SMS to " + mobile + ": 验证码 (\\d{6})").matcher(console.toString("UTF-8"));
			String code = null;
			while (m.find()) {
				code = m.group(1);
			}
			return code;
		}
	}

	public static void await(Callable<Boolean> condition) throws Exception {
		// Gives up after 15 seconds with an AssertionError.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Running the main looper lets callbacks posted from background work run; the sleep
			// gives the background threads time.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// Runs whatever the work that met the condition posted last.
		shadowOf(Looper.getMainLooper()).idle();
	}
}

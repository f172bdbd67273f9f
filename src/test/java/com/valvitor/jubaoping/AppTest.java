package com.valvitor.jubaoping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.valvitor.jubaoping.control.ConfigLoader;
import com.valvitor.jubaoping.database.DbHelper;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.CheckMobileTask;
import com.valvitor.jubaoping.task.LoginTask;
import com.valvitor.jubaoping.task.RegisterTask;
import com.valvitor.jubaoping.task.VerifyCodeTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;
import com.valvitor.jubaoping.task.UserInfoTask;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the stand-in server runs, each test has a fresh database, and the
 * helpers follow the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected Application app;

	@BeforeClass
	public static void startServer() throws Exception {
		TestServer.ensureStarted();
	}

	@Before
	public void freshState() {
		// Clears the helper so that the next open builds one on this test's application and
		// database, not on the previous test's.
		DbHelper.instance = null;
		app = RuntimeEnvironment.getApplication();
		// Binds the preferences to this test's new application.
		AppUtils.initPreferences(app);
	}

	/** Lets the server calls a test started finish inside it, so that none answers into the next test. */
	@After
	public void finishBackgroundCalls() throws Exception {
		// The marker job runs only after everything already queued on the serial executor. A
		// finishing call can queue another, so the wait is repeated; work chained more than three
		// deep is not waited for.
		for (int round = 0; round < 3; round++) {
			final CountDownLatch drained = new CountDownLatch(1);
			AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
			TestServer.await(() -> drained.getCount() == 0);
		}
	}

	protected SharedPreferences prefs() {
		return app.getSharedPreferences("jubao", 0);
	}

	/** Runs a task as the app does (execute, then the listener) and waits for it. */
	protected static <T extends ServerTask> T run(T task) throws Exception {
		// An array, so the callback can set it from its inner class.
		final boolean[] done = new boolean[1];
		task.execute();
		// The listener is set after execute, as the app does. This relies on the finish reaching
		// the listener only when the main looper runs, which here happens inside await.
		task.setListener(new TaskListener() {
			public void onTaskFinished(ServerTask t) {
				done[0] = true;
			}
		});
		TestServer.await(() -> done[0]);
		return task;
	}

	/** Logs the seeded user in on the stand-in and stores the session as the app does. */
	protected String logIn() throws Exception {
		return logIn("13800000000", "123456");
	}

	/** Registers a new account on the stand-in (its balance is the registration reward) and returns its phone. */
	protected static String newUser(String password) throws Exception {
		// A random 137 number with 8 zero-padded digits, e.g. 42 gives "13700000042".
		String phone = "137" + String.format("%08d", new java.util.Random().nextInt(100000000));
		CheckMobileTask check = new CheckMobileTask();
		check.mobile = phone;
		run(check);
		VerifyCodeTask verify = new VerifyCodeTask();
		verify.mobile = phone;
		// The code is read from the server's console output, where the check request had it
		// printed.
		verify.number = TestServer.smsCode(phone);
		run(verify);
		RegisterTask register = new RegisterTask();
		register.mobile = phone;
		register.password = password;
		register.confirmPassword = password;
		register.sex = "1";
		// The same form the registration details screen shows.
		register.birthYear = "1990年1月1日";
		run(register);
		return phone;
	}

	/** Logs an account in and stores its session as the app does. */
	protected String logIn(String phone, String password) throws Exception {
		LoginTask login = new LoginTask();
		login.mobile = phone;
		login.password = password;
		run(login);
		// The session goes into the "jubao" preferences under "sid", where the screens in these
		// tests look for it.
		prefs().edit().putString("sid", login.sessionId).putBoolean("showGuide", true).commit();
		return login.sessionId;
	}

	/** The account's balance on the stand-in, fetched and stored as the app does. */
	protected double balance(String sid) throws Exception {
		UserInfoTask user = new UserInfoTask();
		user.context = app;
		user.sid = sid;
		run(user);
		// Gives 0 if the task stored no "money" value.
		return Double.valueOf(prefs().getString("money", "0"));
	}

	/** Fetches the config row from the stand-in, as the app does at launch. */
	protected void loadConfig() throws Exception {
		final ConfigLoader loader = new ConfigLoader(app);
		loader.updateConfigIfStale();
		// The config arrives in the background, so this waits until the settings can be read.
		TestServer.await(() -> loader.loadSettings() != null);
	}

	protected static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Keeps only the part after the last dot, so both ".Register" and "com.x.Register" give
		// "Register". Gives null when no activity was started, and takes the intent off the
		// shadow's queue.
		return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}

/*
 * Drives the launch-time paths end to end under Robolectric: the splash screen's version check and
 * its retry, the update dialogs on the main screen, the guide pager, the boot receiver with its
 * two services, the lock screen's swipe rewards, and the settings switches. Each test builds a
 * real activity or service and acts on its views. It then polls with TestServer.await for work
 * that finishes off the main thread. Only after that does it assert on preferences, toasts,
 * started intents or posted notifications. Shared state such as the static ApiUrls.newVersionUrl
 * and the installed package's versionCode is changed in place by single tests, so its setup is
 * local to those tests.
 */
package com.valvitor.jubaoping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.valvitor.jubaoping.AppTest;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.TestServer;
import com.valvitor.jubaoping.receiver.BootCompleteReceiver;
import com.valvitor.jubaoping.service.ForegroundService;
import com.valvitor.jubaoping.service.LockScreenService;
import com.valvitor.jubaoping.task.ApiUrls;
import com.valvitor.jubaoping.view.LockScreenView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class LaunchJobsTest extends AppTest {

	/**
	 * Returned as the platform NotificationManager so that shadowOf can expose the notifications
	 * the code under test posted, looked up by id (1 for the unlock reward and 6 for the share
	 * reward in the tests below).
	 */
	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void launchOffersRetryWhenTheStandInIsDownAndChecksAgain() throws Exception {
		// This is the same flag the guide's start button stores in the guide test below, so once
		// the retried check succeeds the enter button is expected to lead to MainActivity.
		prefs().edit().putBoolean("showGuide", true).commit();
		// Saved because ApiUrls.newVersionUrl is a mutable static that every later test also
		// reads.
		String versionUrl = ApiUrls.newVersionUrl;
		// Points the version check at an address that cannot answer, so the first check fails and
		// the splash dialog switches to its retry button.
		ApiUrls.newVersionUrl = "http://127.0.0.1:1/api.php?c=system&a=getnewversion";
		try {
			Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
			final View enter = ShadowDialog.getLatestDialog().findViewById(R.id.enter_button);
			final View retry = ShadowDialog.getLatestDialog().findViewById(R.id.retry_button);
			// The check runs in the background, so the test polls until the retry button becomes
			// visible instead of asserting straight away.
			TestServer.await(() -> retry.getVisibility() == View.VISIBLE);
			assertEquals("数据加载失败，请重试", toast());
			// Restored before the click so that the retried check reaches the working URL and
			// succeeds.
			ApiUrls.newVersionUrl = versionUrl;
			retry.performClick();
			// The enter button is still hidden right after the click, which shows that the retry
			// starts a fresh check rather than reusing the failed result.
			assertEquals(View.GONE, enter.getVisibility());
			TestServer.await(() -> enter.getVisibility() == View.VISIBLE);
			enter.performClick();
			assertEquals("MainActivity", next(splash));
		} finally {
			// This runs even when an assertion above fails, so a broken run cannot leave later
			// tests pointed at the unreachable URL.
			ApiUrls.newVersionUrl = versionUrl;
		}
	}

	@Test
	public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
		logIn();
		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		// With the installed versionCode lowered to 0, the version the server reports counts as
		// newer, and that is what brings up the update dialog on MainActivity.
		info.versionCode = 0;
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// With a session stored, the splash finishes by itself and moves on without anyone
		// pressing its enter button.
		TestServer.await(() -> splash.isFinishing());
		assertEquals("MainActivity", next(splash));

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// MainActivity starts the update check on its own during setup, and the dialog shows only
		// once the answer arrives.
		TestServer.await(() -> main.updateDialog.isShowing());
		final ProgressBar bar = (ProgressBar) main.updateDialog.findViewById(R.id.progress_download_bar);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals("发现新版本", main.updateMsg.getText().toString());
		// Accepting starts the download, and the dialog closes when it completes, so progress is
		// read only after the dialog has gone.
		main.updateDialog.findViewById(R.id.bottom_menu_yes).performClick();
		TestServer.await(() -> !main.updateDialog.isShowing());
		assertEquals(100, bar.getProgress());
		Intent install = shadowOf(main).getNextStartedActivity();
		// Other started activities may be queued ahead of it, so the queue is drained up to the
		// first ACTION_VIEW intent; if none was started, install ends up null and the next
		// assertion fails.
		while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
			install = shadowOf(main).getNextStartedActivity();
		}
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Only the end of the path is matched, so the check does not depend on which directory the
		// file was written to.
		assertTrue(install.getData().getPath().endsWith("jubaoping1.apk"));
	}

	@Test
	public void aForcedUpdateDownloadsAndTheOptionalOneCanBeDeclined() throws Exception {
		logIn();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestServer.await(() -> main.updateDialog.isShowing());
		// Declining the optional update closes the dialog at once and clears main.checkUpdate.
		main.updateDialog.findViewById(R.id.bottom_menu_no_xs).performClick();
		assertFalse(main.updateDialog.isShowing());
		assertFalse(main.checkUpdate);

		// The task from the optional check is reused, marked as forced and fed straight to the
		// callback, so the forced path runs without a second server round trip.
		com.valvitor.jubaoping.task.VersionUpdateTask forced = main.versionTask;
		forced.forcedUpdate = 1;
		new UpdateCheckCallback(main).onUpdateResult(forced, 1);
		assertTrue(main.forceUpdateDialog.isShowing());
		assertEquals("重要更新", main.forceProgressText.getText().toString());
		main.resumed = true;
		main.forceUpdateDialog.findViewById(R.id.bottom_menu_yes_s).performClick();
		TestServer.await(() -> !main.forceUpdateDialog.isShowing());
		assertEquals(100, main.forceBar.getProgress());
	}

	@Test
	public void theGuideShowsSixPagesWithDotsAndStartsTheApp() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view_pager);
		// The adapter is expected to hold six pages. Moving to page 3 must move the dot indicator,
		// whose private pageIndex field is read by reflection.
		assertEquals(6, pager.getAdapter().getCount());
		pager.setCurrentItem(3);
		assertEquals(Integer.valueOf(3), ReflectionHelpers.getField(guide.pointView, "pageIndex"));
		// A key other than back is not consumed by the guide.
		assertFalse(guide.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		guide.findViewById(R.id.guide_start_btn).performClick();
		assertTrue(prefs().getBoolean("showGuide", false));
		assertEquals("LogInActivity", next(guide));

		// Storing a sid value without logging in is enough to switch the start button's target
		// from the login screen to MainActivity.
		prefs().edit().putString("sid", "s").commit();
		GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
		again.findViewById(R.id.guide_start_btn).performClick();
		assertEquals("MainActivity", next(again));
	}

	@Test
	public void bootStartsTheServicesAndTheOngoingNotificationOpensMain() {
		// One boot broadcast queues two service starts in order: first the lock screen service,
		// then the foreground service.
		new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		Intent foreground = shadowOf(app).getNextStartedService();
		assertEquals(ForegroundService.class.getName(), foreground.getComponent().getClassName());

		// The foreground service is started with the very intent the receiver built. The content
		// intent of its ongoing notification is then unwrapped through its shadow to see where a
		// tap leads.
		ForegroundService service = Robolectric.buildService(ForegroundService.class, foreground).create().startCommand(0, 1).get();
		Notification ongoing = shadowOf(service).getLastForegroundNotification();
		Intent opens = shadowOf(ongoing.contentIntent).getSavedIntent();
		// The tap target is given as an action string equal to the MainActivity class name, not as
		// a component.
		assertEquals("com.valvitor.jubaoping.activity.MainActivity", opens.getAction());

		// With notification set to false, a boot starts only the lock screen service: the next
		// call consumes that start and the queue is then empty.
		prefs().edit().putBoolean("notification", false).commit();
		new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(app).getNextStartedService();
		assertNull(shadowOf(app).getNextStartedService());
		// Even when started directly with the receiver's intent, the service reads the preference
		// and stops itself.
		ForegroundService off = Robolectric.buildService(ForegroundService.class, foreground).create().startCommand(0, 2).get();
		assertTrue(shadowOf(off).isStoppedBySelf());
	}

	@Test
	public void screenOffOpensTheLockScreenOnlyWhenItIsOn() {
		// Starting the service is what makes the screen-off broadcast open the lock screen here.
		// The looper is idled so the broadcast is handled before the assertion.
		Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(LockScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// The preference is read at broadcast time, so turning lockScreen off while the service
		// keeps running stops any further lock screens.
		prefs().edit().putBoolean("lockScreen", false).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/**
	 * Sends one horizontal drag through the view's touch dispatch and then idles the main looper
	 * so any start or finish the view posted takes effect. A positive dx swipes right and a
	 * negative one swipes left. For example, on a 480 px wide view with dx of 0.45 × 480 = 216,
	 * the events land at x 240, 348 and 456.
	 */
	static void swipe(LockScreenView view, float dx) {
		// Starting at the centre with y held fixed keeps the gesture purely horizontal.
		float y = view.getHeight() / 2f, x = view.getWidth() / 2f;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The events are 50 ms apart, with a midway move between down and up, so the view sees an
		// intermediate position as in a real drag.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void rightSwipeAsksToLogInWithoutASession() {
		LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		LockScreenView view = (LockScreenView) lock.findViewById(R.id.lockview_frame);
		// A lock screen opened without a session still shows a balance text, here 0.04.
		assertEquals("￥0.04", view.balanceText);
		// A right drag over 45% of the width unlocks. Without a sid it sends the user to log in
		// and closes the lock screen.
		swipe(view, view.getWidth() * 0.45f);
		assertEquals("LogInActivity", next(lock));
		assertTrue(lock.isFinishing());
	}

	@Test
	public void rightSwipesEarnTheUnlockReward() throws Exception {
		logIn();
		LockScreenActivity first = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		LockScreenView view = (LockScreenView) first.findViewById(R.id.lockview_frame);
		// The clock is checked only for its HH:mm shape, since its value depends on when the test
		// runs.
		assertTrue(((android.widget.TextView) first.findViewById(R.id.tv_time)).getText().toString().matches("\\d\\d:\\d\\d"));
		swipe(view, view.getWidth() * 0.45f);
		assertTrue(first.isFinishing());
		// The first unlock does not post a reward notification; instead it stores the next reward
		// amount, 0.02, under RightMoney.
		TestServer.await(() -> "0.02".equals(prefs().getString("RightMoney", "")));

		LockScreenActivity second = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		view = (LockScreenView) second.findViewById(R.id.lockview_frame);
		// The next lock screen shows that stored amount as its balance.
		assertEquals("￥0.02", view.balanceText);
		swipe(view, view.getWidth() * 0.45f);
		TestServer.await(() -> shadowOf(notifications()).getNotification(1) != null);
		assertEquals("您获得了0.02元", shadowOf(shadowOf(notifications()).getNotification(1)).getContentText());
		// The second unlock pays it: notification 1 reports 0.02 yuan, and RightMoney is emptied
		// rather than removed, since a missing key would return the default "x".
		assertEquals("", prefs().getString("RightMoney", "x"));
	}

	@Test
	public void leftSwipeWithoutAnAdSharesAndEarnsTheShareReward() throws Exception {
		logIn();
		loadConfig();
		LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		LockScreenView view = (LockScreenView) lock.findViewById(R.id.lockview_frame);
		// A negative dx is a left swipe. With no ad stored it takes the share path, whose reward
		// arrives as notification 6.
		swipe(view, -view.getWidth() * 0.45f);
		assertTrue(lock.isFinishing());
		TestServer.await(() -> shadowOf(notifications()).getNotification(6) != null);
		assertEquals("您获得了0.05元", shadowOf(shadowOf(notifications()).getNotification(6)).getContentText());
	}

	@Test
	public void settingsSwitchTheServicesAndLogOut() throws Exception {
		balance(logIn());
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		CheckBox notify = (CheckBox) setting.findViewById(R.id.setting_switch1);
		CheckBox lock = (CheckBox) setting.findViewById(R.id.setting_switch2);
		// Both switches start checked, which matches the default of true used by the preference
		// reads below.
		assertTrue(notify.isChecked() && lock.isChecked());
		lock.performClick();
		assertFalse(prefs().getBoolean("lockScreen", true));
		// Unchecking the lock switch stores false and stops the lock screen service immediately.
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		notify.performClick();
		assertFalse(prefs().getBoolean("notification", true));
		notify.performClick();
		// Turning notifications off and on again stores false first and then starts the foreground
		// service again.
		assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		setting.findViewById(R.id.setting_logout).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		ask.findViewById(R.id.dialog_buy_cancel).performClick();
		// Cancelling the confirm dialog leaves the session untouched.
		assertFalse(prefs().getString("sid", "").isEmpty());
		setting.findViewById(R.id.setting_logout).performClick();
		// The second logout click shows the same dialog instance again, which is why the earlier
		// reference ask is clicked here.
		ask.findViewById(R.id.dialog_buy_confirm).performClick();
		assertEquals("", prefs().getString("sid", "x"));
		// Confirming empties sid, since the default "x" is not returned, and removes userid and
		// money entirely.
		assertFalse(prefs().contains("userid") || prefs().contains("money"));
		assertEquals("LogInActivity", next(setting));
		assertTrue(setting.isFinishing());
	}
}

package com.valvitor.jubaoping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.TestServer;
import com.valvitor.jubaoping.database.DbHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestServer.ensureStarted();
	}

	@Before
	public void freshDatabase() {
		DbHelper.instance = null;
	}

	@Test
	public void firstRunOpensTheGuide() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void withTheGuideSeenSplashReachesTheHomePage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("jubao", 0).edit().putBoolean("showGuide", true).commit();
		final Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		final View enter = ShadowDialog.getLatestDialog().findViewById(R.id.enter_button);
		TestServer.await(() -> enter.getVisibility() == View.VISIBLE);
		enter.performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		LinearLayout container = (LinearLayout) main.findViewById(R.id.main_container);
		assertSame(main.findViewById(R.id.main_home_income_grid), container.getChildAt(0).findViewById(R.id.main_home_income_grid));
		System.out.println("The app shows " + main.getClass().getSimpleName() + " with its home page: "
				+ ((android.widget.TextView) main.findViewById(R.id.main_title_label)).getText());
	}
}

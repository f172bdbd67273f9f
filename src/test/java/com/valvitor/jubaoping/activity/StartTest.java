package com.valvitor.jubaoping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.valvitor.jubaoping.AppTest;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.TestServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

	@Test
	public void firstRunOpensTheGuide() {
		// With showGuide unset, Splash goes straight to the guide.
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void withTheGuideSeenSplashReachesTheHomePage() throws Exception {
		// showGuide true marks the guide as seen. Splash then shows a dialog whose enter button
		// becomes visible only later, so the test waits for it.
		prefs().edit().putBoolean("showGuide", true).commit();
		final Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		final View enter = ShadowDialog.getLatestDialog().findViewById(R.id.enter_button);
		TestServer.await(() -> enter.getVisibility() == View.VISIBLE);
		enter.performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		LinearLayout container = (LinearLayout) main.findViewById(R.id.main_container);
		// The home page is the container's first child: the grid found from the activity is that
		// same view.
		assertSame(main.findViewById(R.id.main_home_income_grid), container.getChildAt(0).findViewById(R.id.main_home_income_grid));
		System.out.println("The app shows " + main.getClass().getSimpleName() + " with its home page: "
				+ ((android.widget.TextView) main.findViewById(R.id.main_title_label)).getText());
	}
}

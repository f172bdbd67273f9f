/*
 * Exercises MainActivity's four tabs and the screens reached from them: the home page's news list,
 * income grid, banner and chart; the task page's reward, deep, share and invite sub-tabs; and the
 * mine page's figures and cells. The private helpers click a tab or select a sub-tab and then idle
 * the main looper, so UI work that was posted runs before any assertion. Results that depend on
 * server calls are polled with TestServer.await. Several tests first seed the AdDao database, the
 * preferences or the server with a new user or activated ads, so that the activity loads that data
 * when it opens.
 */
package com.valvitor.jubaoping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitor.jubaoping.AppTest;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.TestServer;
import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.ActivateAdTask;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainJobsTest extends AppTest {

	/**
	 * Builds a fresh MainActivity through the full setup lifecycle on each call. Nothing of the
	 * previous instance carries over except what it wrote to preferences, the database or the
	 * server.
	 */
	private MainActivity open() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * The label's parent is what gets clicked, since that container is the view the tab reacts to
	 * in these tests.
	 */
	private static void tab(MainActivity main, int labelId) {
		((View) main.findViewById(labelId).getParent()).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * In the tests below, index 0 is the reward tasks, 1 the deep tasks, 2 sharing and 3
	 * invitation.
	 */
	private static void subTab(MainActivity main, int index) {
		((com.valvitor.jubaoping.view.MyTabScrollView) main.findViewById(R.id.task_tab)).selectTab(index);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static String title(MainActivity main) {
		return text(main.getWindow().getDecorView(), R.id.main_title_label);
	}

	/**
	 * The adapter builds a fresh view for the cell because performItemClick needs one, and the
	 * position doubles as the item id.
	 */
	private static void clickCell(GridView grid, int position) {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void eachTabOpensThePageItsLabelNamesAndBackTwiceExits() {
		MainActivity main = open();
		tab(main, R.id.main_tab_task_label);
		assertEquals("任务管理", title(main));
		tab(main, R.id.main_tab_shop_label);
		assertEquals("兑换商城", title(main));
		assertTrue(main.findViewById(R.id.market_grid).isShown());
		tab(main, R.id.main_tab_mine_label);
		assertEquals("我的聚宝屏", title(main));
		// The selected tab's label turns to the opaque colour 0xffa8000f.
		assertEquals(0xffa8000f, ((TextView) main.findViewById(R.id.main_tab_mine_label)).getCurrentTextColor());
		tab(main, R.id.main_tab_home_label);
		assertEquals("主页", title(main));

		// A non-back key is not consumed. The first back press leaves the activity running, and
		// only a second press finishes it.
		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void homeShowsTheAnnouncementsTheBannerAndTheGridRoutes() throws Exception {
		MainActivity guest = open();
		// A guest sees the sign-up prompt, and the first income cell sends the guest to log in.
		assertEquals("注册赚钱", text(guest.getWindow().getDecorView(), R.id.main_home_signup_text));
		clickCell((GridView) guest.findViewById(R.id.main_home_income_grid), 0);
		assertEquals("LogInActivity", next(guest));

		// A freshly registered user is used so that its registration reward appears among today's
		// income titles checked at the end.
		String phone = newUser("banner");
		logIn(phone, "banner");
		final MainActivity main = open();
		assertEquals("增加收入", text(main.getWindow().getDecorView(), R.id.main_home_signup_text));
		final ListView news = (ListView) main.findViewById(R.id.main_home_news_list);
		// The news list is filled asynchronously, and three items are expected from the server
		// data.
		TestServer.await(() -> news.getAdapter() != null && news.getAdapter().getCount() == 3);
		news.performItemClick(news.getAdapter().getView(0, null, news), 0, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Tapping the first item passes that item's id, 3, as the newsID extra; -1 would mean the
		// extra is missing.
		assertEquals(3, detail.getIntExtra("newsID", -1));
		main.findViewById(R.id.main_home_more).performClick();
		assertEquals("NewsListActivity", next(main));

		GridView grid = (GridView) main.findViewById(R.id.main_home_income_grid);
		// Once logged in, the grid holds six cells. Positions 0, 2 and 4 lead to the income,
		// purchase history and strategy screens.
		TestServer.await(() -> grid.getAdapter().getCount() == 6);
		clickCell(grid, 0);
		assertEquals("IncomeActivity", next(main));
		clickCell(grid, 2);
		assertEquals("BuyHistoryActivity", next(main));
		clickCell(grid, 4);
		assertEquals("StrategyActivity", next(main));

		final TextView banner = (TextView) main.findViewById(R.id.user_info);
		// The banner is filled only after the titles load, so the test waits for its user prefix
		// before reading them.
		TestServer.await(() -> banner.getText().toString().startsWith("用户"));
		// its titles are the day's incomes, highest first, the new account's registration reward among them
		ArrayList<String> titles = new ArrayList<String>();
		// The titles are fetched again straight through TitleListTask rather than read off the
		// banner, so their order can be checked.
		for (Object title : run(new com.valvitor.jubaoping.task.TitleListTask()).titles) {
			titles.add(((com.valvitor.jubaoping.model.Notice) title).title);
		}
		assertEquals("用户133****0007 今日收入 <font color=red>9.90</font> 元", titles.get(0));
		// The phone is masked as its first three characters, four asterisks, then everything from
		// index 7 on. For an 11-digit number 13912345678 that gives 139****5678.
		assertTrue(titles.contains("用户" + phone.substring(0, 3) + "****" + phone.substring(7) + " 今日收入 <font color=red>1.00</font> 元"));
		assertTrue(text(main.getWindow().getDecorView(), R.id.date).endsWith("日"));
	}

	@Test
	public void theHomeChartShowsTheStoredWeekWhichAFailedFetchKeeps() throws Exception {
		ArrayList<com.valvitor.jubaoping.model.Reward> week = new ArrayList<com.valvitor.jubaoping.model.Reward>();
		// With these seven stored days the header shows 1.5, which is both the highest value and
		// day 6. Its change of 50.00% is (1.5 − 1.0) / 1.0, measured against the day before it.
		float[] values = { 0.2f, 0.4f, 0.3f, 0.6f, 1.0f, 1.5f, 0.1f };
		for (int i = 0; i < values.length; i++) {
			com.valvitor.jubaoping.model.Reward day = new com.valvitor.jubaoping.model.Reward(i, values[i]);
			day.label = "12-0" + (i + 1);
			day.dateInt = i;
			week.add(day);
		}
		AdDao dao = new AdDao();
		dao.open(app);
		dao.saveTrends(week);
		View home = open().getWindow().getDecorView();
		assertEquals("1.5", text(home, R.id.main_home_label));
		assertEquals("50.00%", text(home, R.id.main_home_change));
		// The activity also fetches trends in the background. After waiting two seconds the stored
		// week must still have seven rows, so a failed fetch does not wipe it.
		final long fetched = System.currentTimeMillis() + 2000;
		TestServer.await(() -> System.currentTimeMillis() > fetched);
		dao.open(app);
		assertEquals(7, dao.getTrends().size());
	}

	/**
	 * Builds an ad in category 2, loaded now (seconds since the epoch, cast to int), with a 0.30
	 * download reward and file URLs named after its id; for example, id 11 gives t11.html, t11.png
	 * and t11_logo.png.
	 */
	private static AdInfo rewardAd(int id) {
		AdInfo ad = new AdInfo();
		ad.adId = id;
		ad.categoryId = 2;
		ad.title = "任务" + id;
		ad.loadTime = (int) (System.currentTimeMillis() / 1000);
		ad.downMoney = "0.30";
		ad.url = "http://127.0.0.1/files/t" + id + ".html";
		ad.mediumScreenUrl = "http://127.0.0.1/files/t" + id + ".png";
		ad.uploadFiles = "http://127.0.0.1/files/t" + id + "_logo.png";
		return ad;
	}

	@Test
	public void rewardTasksListTheStoredAdsAndTheirRowsOpenTheDetailOrFinishTheTask() {
		ArrayList<AdInfo> ads = new ArrayList<AdInfo>();
		for (int id = 11; id <= 16; id++) {
			ads.add(rewardAd(id));
		}
		AdDao dao = new AdDao();
		dao.open(app);
		dao.saveAds(ads);
		MainActivity main = open();
		tab(main, R.id.main_tab_task_label);
		LinearLayout list = (LinearLayout) main.findViewById(R.id.guide_container);
		int rows = 0;
		for (int i = 0; i < list.getChildCount(); i++) {
			rows += list.getChildAt(i).findViewById(R.id.note_title) != null ? 1 : 0;
		}
		// Six ads are stored, but only five rows carry a title. Rows are counted by that view
		// because the container also holds children without one.
		assertEquals(5, rows);
		assertEquals("任务11", ((TextView) list.getChildAt(0).findViewById(R.id.note_title)).getText().toString());

		// The advert area opens AppDetailActivity.
		list.getChildAt(0).findViewById(R.id.task_list_item_advert).performClick();
		Intent detail = shadowOf(app).getNextStartedActivity();
		assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The reward amount opens a notice dialog instead, and confirming it removes ad 11 from
		// the database.
		list.getChildAt(0).findViewById(R.id.task_list_item_reward_amount).performClick();
		assertTrue(main.noticeDialog.isShowing());
		main.noticeDialog.findViewById(R.id.bottom_menu_yes).performClick();
		dao.open(app);
		assertNull(dao.getAdById("11"));
	}

	@Test
	public void deepTasksListTodaysDailyAndCheckInAds() throws Exception {
		String sid = logIn();
		AdDao dao = new AdDao();
		dao.open(app);
		ArrayList<AdInfo> ads = new ArrayList<AdInfo>();
		for (int id = 1; id <= 2; id++) {
			AdInfo ad = rewardAd(id);
			// Each ad's package is registered with the shadow package manager as having a launcher
			// activity, and the server is told the ad was activated with the current session.
			ad.packageName = "com.example.deep" + id;
			ad.activated = 1;
			ad.activeTime = (int) (System.currentTimeMillis() / 1000);
			ad.nextMoney = "0.20";
			ad.checkInMoney = "0.10";
			ads.add(ad);
			ComponentName launcher = new ComponentName(ad.packageName, ad.packageName + ".Main");
			shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
			ActivateAdTask activate = new ActivateAdTask();
			activate.sid = sid;
			activate.adsId = id;
			run(activate);
		}
		dao.saveAds(ads);
		MainActivity main = open();
		tab(main, R.id.main_tab_task_label);
		subTab(main, 1);
		final LinearLayout list = (LinearLayout) main.taskListLayout;
		TestServer.await(() -> list.getChildCount() >= 2 && list.getChildAt(0).findViewById(R.id.note_subtitle) != null);
		// Two rows are expected, and their subtitles read 0.20 and 0.10 yuan in that order.
		assertEquals("[0.20元, 0.10元]", amounts(list));

		// the daily task, once paid, leaves today's list
		com.valvitor.jubaoping.task.DailySecondTask daily = new com.valvitor.jubaoping.task.DailySecondTask();
		daily.sid = sid;
		daily.adsId = 1;
		run(daily);
		main.loadExchangeData();
		TestServer.await(() -> "[0.10元]".equals(amounts(list)));
	}

	/**
	 * Collects the subtitle text of each row that has one, skipping other children, and returns
	 * the list's toString form, e.g. [0.20元, 0.10元], so that whole lists compare as one string.
	 */
	private static String amounts(LinearLayout list) {
		ArrayList<String> amounts = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (row.findViewById(R.id.note_subtitle) != null) {
				amounts.add(((TextView) row.findViewById(R.id.note_subtitle)).getText().toString());
			}
		}
		return amounts.toString();
	}

	@Test
	public void sharesAreReportedRewardedAndWaitForTheInterval() throws Exception {
		logIn();
		loadConfig();
		MainActivity main = open();
		// The page is opened only once the qzone share amount has been stored in preferences.
		TestServer.await(() -> !prefs().getString("task_qzone_money", "").isEmpty());
		tab(main, R.id.main_tab_task_label);
		subTab(main, 2);
		int[] buttons = { R.id.task_share_qzone_share_button, R.id.task_share_weibo_share_button, R.id.task_share_wechat_share_button };
		// Each button's reward is posted under its own notification id: 11, 12 and 10 in button
		// order, paying 0.10, 0.15 and 0.20.
		int[] ids = { 11, 12, 10 };
		String[] amounts = { "0.10", "0.15", "0.20" };
		for (int i = 0; i < 3; i++) {
			final int id = ids[i];
			final Button button = (Button) main.findViewById(buttons[i]);
			button.performClick();
			// Both conditions must hold, so the wait ends only after the reward is posted and the
			// button shows its shared label.
			TestServer.await(() -> shadowOf(notifications()).getNotification(id) != null && "已分享".equals(button.getText().toString()));
			assertEquals("您获得了" + amounts[i] + "元", shadowOf(shadowOf(notifications()).getNotification(id)).getContentText());
		}
		// A second share before the interval is refused with a toast naming the next allowed time.
		// Only its fixed prefix is checked, since the time varies.
		main.findViewById(R.id.task_share_qzone_share_button).performClick();
		assertTrue(toast().startsWith("任务已完成，下次任务时间为："));
	}

	@Test
	public void inviteShowsItsFiguresRulesAndSharesTheLinkWithTheUserId() throws Exception {
		logIn();
		loadConfig();
		MainActivity main = open();
		// Waits until the user id is stored, since the shared link is expected to contain it.
		TestServer.await(() -> "100001".equals(prefs().getString("userid", "")));
		tab(main, R.id.main_tab_task_label);
		subTab(main, 3);
		final View page = main.findViewById(R.id.redeem_submit).getRootView();
		// The first figure on the invite page counts as loaded once it is all digits.
		TestServer.await(() -> text(page, R.id.task_first_desc_text).matches("\\d+"));
		main.findViewById(R.id.go_account_link).performClick();
		assertTrue(main.redeemDialog.isShowing());
		main.redeemDialog.findViewById(R.id.invite_ok).performClick();
		assertFalse(main.redeemDialog.isShowing());
		main.findViewById(R.id.redeem_submit).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		// The share goes through a chooser, so the actual send intent is read from its
		// EXTRA_INTENT. Its text carries the user id as the code query parameter.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("?code=100001"));
	}

	@Test
	public void mineShowsTheFiguresAndItsCellsOpenTheirScreens() throws Exception {
		logIn();
		final MainActivity main = open();
		tab(main, R.id.main_tab_mine_label);
		// The balance text ends with the yuan sign only once the figures have loaded.
		TestServer.await(() -> main.mineCoin.getText().toString().endsWith("元"));
		assertEquals("100001", text(main.getWindow().getDecorView(), R.id.main_home_user_id));
		GridView grid = (GridView) main.findViewById(R.id.main_home_income_grid);
		clickCell(grid, 1);
		assertEquals("Setting", next(main));
		clickCell(grid, 4);
		assertEquals("AboutActivity", next(main));
		clickCell(grid, 6);
		assertEquals("MyAccountActivity", next(main));
		clickCell(grid, 5);
		// Position 5 runs the update check. The versionCode is left as installed here, so the
		// check reports that this is already the latest version.
		TestServer.await(() -> "当前已是最新版本".equals(toast()));
	}
}

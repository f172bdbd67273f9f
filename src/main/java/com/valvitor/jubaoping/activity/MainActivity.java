/*
 * Runs the app's main screen: one activity that swaps four inflated pages (home, shop, mine, task)
 * into a single container, choosing among them with the static pageState (1 home, 2 shop, 3 mine,
 * 4 task) and, inside the task page, with tabIndex. onCreate closes activities stored in the
 * application map, inflates and wires every page, starts the foreground and lock-screen services
 * and sets pageState to 1. Each onResume reloads config, may check for an update, then calls
 * refreshPage, which restyles the tab bar and calls showPage. Data arrives through asynchronous
 * tasks and threads whose listener objects are given this activity. Fields left without private
 * are package-visible, so classes in the same package can reach them. The share methods post a
 * link built from the configured share URL plus the stored user id to QZone, Sina Weibo or WeChat
 * Moments, and refreshShareState locks each platform's button until the configured interval has
 * passed.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.umeng.analytics.MobclickAgent;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.adapter.CategoryGridAdapter;
import com.valvitor.jubaoping.adapter.DateTextAdapter;
import com.valvitor.jubaoping.adapter.IconGridAdapter;
import com.valvitor.jubaoping.adapter.ImageGridAdapter;
import com.valvitor.jubaoping.adapter.ViewPagerAdapter;
import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.chart.ChartView;
import com.valvitor.jubaoping.control.AdManager;
import com.valvitor.jubaoping.control.ConfigLoader;
import com.valvitor.jubaoping.control.FileDownloadTask;
import com.valvitor.jubaoping.control.ItemRepository;
import com.valvitor.jubaoping.control.UpdateChecker;
import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.model.AppInfo;
import com.valvitor.jubaoping.model.IconItem;
import com.valvitor.jubaoping.model.ImageGridItem;
import com.valvitor.jubaoping.model.Reward;
import com.valvitor.jubaoping.model.TaskRecord;
import com.valvitor.jubaoping.service.ForegroundService;
import com.valvitor.jubaoping.service.LockScreenService;
import com.valvitor.jubaoping.task.AdTaskListTask;
import com.valvitor.jubaoping.task.ArticleListTask;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ImageLoader;
import com.valvitor.jubaoping.task.IncomeSummaryTask;
import com.valvitor.jubaoping.task.InviteDetailTask;
import com.valvitor.jubaoping.task.ShareFeedbackTask;
import com.valvitor.jubaoping.task.ShareIncomeTask;
import com.valvitor.jubaoping.task.TitleListTask;
import com.valvitor.jubaoping.task.UserInfoTask;
import com.valvitor.jubaoping.task.VersionUpdateTask;
import com.valvitor.jubaoping.view.AutoTextView;
import com.valvitor.jubaoping.view.MyGridView;
import com.valvitor.jubaoping.view.MyTabScrollView;
import com.valvitor.jubaoping.view.PageChangeListener;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MainActivity extends Activity {
	private View taskPage;
	private View homePage;
	private View minePage;
	private View shopPage;

	private TextView incomeText;
	private TextView signupText;
	private LinearLayout incomeLayout;

	TextView userIdText;
	private TextView balanceText;
	private TextView changeText;
	private ImageView changeIcon;
	private TextView moreText;
	private View hintViewA;
	private View hintViewB;

	private FrameLayout chartContainer;
	private MyGridView incomeGrid;
	/**
	 * Two-press exit switch read by handleBack: while true, a back press only shows the "press
	 * again" toast and clears it, and while false the next press finishes the activity. onCreate,
	 * onRestart and onResume set it back to true.
	 */
	boolean backPressed;
	private Button qzoneButton;
	private TextView weiboMoneyText;
	private TextView qzoneMoneyText;
	private TextView wechatMoneyText;
	/**
	 * Last share times in epoch milliseconds, loaded by refreshShareState from preferences. The 0
	 * default means never shared, so that platform counts as shareable whenever config is present.
	 */
	long lastQzoneShare;
	long lastWeiboShare;
	long lastWechatShare;
	/**
	 * Start true and are recomputed only when config is non-null, so without config every share
	 * button reads as shareable.
	 */
	boolean qzoneShareable = true;
	boolean wechatShareable = true;
	boolean weiboShareable = true;
	/**
	 * Read by loadIncomeItems, which puts "￥" in front of the raw string, so "12.5" shows as
	 * "￥12.5". A null value shows "￥0.00".
	 */
	String balanceValue;
	String spendValue;
	private ViewPagerAdapter taskAdapter;
	private MyTabScrollView taskTabs;
	private View taskItemView;
	private View accountPage;
	private View incomePage;
	private View guidePage;
	LinearLayout taskListLayout;
	private View exchangeMoreFooter;
	private View taskMoreFooter;
	AdInfo currentTask;
	TaskRecord currentItem;
	View emptyFooter;
	private LinearLayout taskContainer;
	ListView incomeList;
	DateTextAdapter incomeListAdapter;
	private ImageGridAdapter incomeGridAdapter;
	ChartView chartView;
	int chartWidth, chartHeight;
	Dialog loadingDialog;
	/**
	 * Page number sent with the article list request in loadHomeData. Nothing in this class
	 * changes it from 1.
	 */
	private int pageNo = 1;
	/**
	 * Copied from the application value "fromAppDetail" in onResume. When it is true, refreshPage
	 * jumps to the task page's first tab and then clears both this field and the stored value, so
	 * the jump happens only once.
	 */
	private boolean fromDetail = false;
	private MyApplication app;
	private MyGridView mineGrid;
	private TextView mineUserId;
	private TextView mineBalance;
	TextView mineCoin;
	private IconGridAdapter mineGridAdapter;
	private LinearLayout mineLayout;
	TextView inviteIncomeText;
	TextView inviteCountText;
	private TextView accountUserId;
	private TextView accountLink;
	private TextView accountTip;
	private TextView incomeTip;
	private Button redeemButton;
	Dialog redeemDialog;
	private Button redeemConfirm;
	private View redeemView;
	private Button wechatButton;
	private Button weiboButton;
	private Button noticeConfirmButton;
	private Button noticeCancelButton;
	private View dialogView;
	private MyGridView shopGrid;
	private CategoryGridAdapter shopAdapter;
	/**
	 * Raw list holding the shop IconItems built in initShopView and handed to shopAdapter.
	 */
	private ArrayList shopItems;
	Dialog noticeDialog;
	Dialog updateDialog;
	Dialog forceUpdateDialog;
	TextView updateText;
	private Button forceUpdateYes;
	private Button forceUpdateNo;
	private Button updateNow;
	VersionUpdateTask versionTask;
	FileDownloadTask updateDownload;
	TextView updateMsg;
	private View updateView;
	private View updateViewSmall;
	ProgressBar updateBar;
	ProgressBar forceBar;
	private Button updateCancel;
	TextView forceProgressText;
	Activity self;
	/**
	 * Empty until initTaskView copies config.shareUrl. All three share methods treat null or "" as
	 * sharing being unavailable.
	 */
	String shareUrl = "";
	String shareTitle;
	String shareImage;
	String shareText;
	boolean dirty = false;
	int tickA = 0;
	int tickB = 0;
	int tickC = 0;
	int tickD = 0;
	AppInfo config;
	private TextView titleLabel;
	private TextView tabHomeLabel;
	private TextView tabShopLabel;
	private TextView tabTaskLabel;
	private TextView tabMineLabel;
	private ImageView homeIcon;
	private ImageView taskIcon;
	private ImageView shopIcon;
	private ImageView mineIcon;
	private LinearLayout container;
	private LinearLayout homeTab;
	private LinearLayout mineTab;
	private LinearLayout taskTab;
	private LinearLayout shopTab;
	boolean resumed = true;
	boolean checkUpdate = true;
	boolean paused = false;
	boolean signedIn = false;
	boolean flagB = false;
	/**
	 * Most reward ads renderTaskList asks AdDao for. The "more" footer is added after row index
	 * taskLimit - 1, so with 5 it follows the fifth row, and only when at least five rows come
	 * back.
	 */
	int taskLimit = 5;
	/**
	 * Static, so it outlives a single instance of the activity. -1 makes refreshPage do nothing,
	 * and onCreate sets 1. showPage and updateTabStyle read 1 as home, 2 as shop, 3 as mine and 4
	 * as the task page.
	 */
	static int pageState = -1;
	/**
	 * Task sub-tab used by showPage when pageState is 4: 4 selects tab 0 after rendering the
	 * reward list, 3 selects tab 1 after loading exchange data, 5 selects tab 2 and 6 selects tab
	 * 3. Any other value only swaps in the task page.
	 */
	int tabIndex = 4;
	boolean forceUpdate = false;
	/**
	 * Instance handler created with this activity. Its message handling is in
	 * DownloadProgressHandler.
	 */
	@SuppressLint("HandlerLeak")
	Handler refreshHandler = new DownloadProgressHandler(this);
	/**
	 * Handed to taskTabs.setupTabs in initTaskView as the page-change callback for the four task
	 * tabs.
	 */
	private PageChangeListener taskTabListener = new MainPageChangeListener(
			this);
	/**
	 * Static lifecycle flags. alive is set true in onCreate and onResume and false in onDestroy.
	 * visible is set true in onResume and false in onStop and on the second back press.
	 */
	static boolean alive = true;
	static boolean visible = true;
	/**
	 * Set to this activity, not the application, at the start of onCreate, before any init step
	 * that passes it to adapters, dialogs, SDK setup or preferences.
	 */
	static Context appContext;
	/**
	 * Static handler created once when the class loads and shared by every instance.
	 */
	@SuppressLint("HandlerLeak")
	static Handler mainHandler = new ContentHandler();

	// 任务分享到QQ空间
	final void shareQZone() {
		// With no share URL only the unavailable toast is shown. Otherwise the title, text and
		// image each use the config value when non-empty and a fixed default when not.
		if (shareUrl == null || "".equals(shareUrl)) {
			Toast.makeText(getApplicationContext(), "分享功能暂时不可用",
					Toast.LENGTH_SHORT).show();
		} else {
			ShareSDK.initSDK(appContext);
			AppUtils.initPreferences(appContext);
			String userId = AppUtils.preferences.getString("userid", "");
			QZone.ShareParams sp = new QZone.ShareParams();

			if (shareTitle != null && !shareTitle.equals("")) {
				sp.setTitle(shareTitle);// 分享活动
			} else {
				sp.setTitle("用软件也能赚钱");
			}

			// The user id is appended to shareUrl with nothing in between, so the link carries the
			// sharer's id. With no stored id the empty default leaves the link equal to shareUrl.
			sp.setTitleUrl(shareUrl + userId); // 标题的超链接

			if (shareText != null && !"".equals(shareText)) {
				sp.setText(shareText);
			} else {
				sp.setText("聚宝屏全球最火爆的赚钱锁屏软件！");
			}

			if (shareImage != null && !"".equals(shareImage)) {
				sp.setImageUrl(shareImage);
			} else {
				// Fixed default image URL, used when config gives no share image.
				sp.setImageUrl("http://203.0.113.1/images/share.jpg");
			}

			sp.setSite("聚宝屏");
			// The site link is the same personalised URL as the title link.
			sp.setSiteUrl(shareUrl + userId);

			Platform qzone = ShareSDK.getPlatform(QZone.NAME);
			qzone.share(sp);
			qzone.setPlatformActionListener(new EmptyShareCallback(this));
		}
	}

	/**
	 * Unlike the QZone and Moments versions, the SDK setup and the user id read run before the
	 * share URL check.
	 */
	@SuppressLint("SdCardPath")
	final void shareWeibo() {
		ShareSDK.initSDK(appContext);
		AppUtils.initPreferences(appContext);
		String userId = AppUtils.preferences.getString("userid", "");

		if (shareUrl == null || "".equals(shareUrl)) {
			Toast.makeText(getApplicationContext(), "分享功能暂时不可用",
					Toast.LENGTH_SHORT).show();
		} else {
			SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
			if (shareText != null && !"".equals(shareText)) {
				System.out.println("微博分享标题：" + shareText);
				// Weibo takes its link inside the post text, so the personalised URL is appended
				// to either the configured text or the fixed default.
				sp.setText(shareText + shareUrl + userId);
			} else {
				sp.setText("聚宝屏全球最火爆的赚钱锁屏软件！" + shareUrl + userId);
			}
			sp.setUrl(shareUrl + userId);
			// The image comes from a fixed local file path, the same one the Moments share uses,
			// rather than from a URL.
			sp.setImagePath("/sdcard/share.png");
			sp.setShareType(Platform.SHARE_WEBPAGE);

			Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
			weibo.share(sp);

			weibo.setPlatformActionListener(new WeiboShareCallback(this));
		}
	}	
		
	/**
	 * Sends the QZone share report on a new thread each call. No guard stops two reports from
	 * running at once.
	 */
	@SuppressLint("SimpleDateFormat")
	final void reportQZoneShare() {
		new Thread(new QZoneShareReportRunnable(this)).start();
	}

	final void reportWechatShare() {
		new Thread(new WechatShareReportRunnable(this)).start();
	}

	/**
	 * Recomputes the three shareable flags from stored share times, relabels each share button,
	 * and fills in the reward amounts saved in preferences. Needs config to have been loaded,
	 * which onResume does before refreshPage.
	 */
	@SuppressLint("SimpleDateFormat")
	final void refreshShareState() {
		AppUtils.initPreferences(appContext);
		// The WeChat key is read under its exact stored spelling, so any writer of these times
		// must use the same three keys.
		lastQzoneShare = AppUtils.preferences.getLong("SHARE_TO_QZONE_LONG", 0);
		lastWeiboShare = AppUtils.preferences.getLong("SHARE_TO_WEIBO_LONG", 0);
		lastWechatShare = AppUtils.preferences
				.getLong("SHARE_TO_WECAT_LONG", 0);

		if (config != null) {
			// A platform counts as shareable again only once more than config.shareInterval × 1000
			// ms have passed since its stored share time, so shareInterval is read as seconds. For
			// example, 3600 gives 3,600,000 ms, one hour. With no config, the three flags keep
			// their last values, which start as true.
			qzoneShareable = System.currentTimeMillis() - lastQzoneShare > config.shareInterval * 1000;
			weiboShareable = System.currentTimeMillis() - lastWeiboShare > config.shareInterval * 1000;
			wechatShareable = System.currentTimeMillis() - lastWechatShare > config.shareInterval * 1000;
		} else {
			System.out.println("获取配置文件为空");
		}

		// A shareable platform's button reads "share", and a locked one reads "already shared".
		if (qzoneShareable) {
			qzoneButton.setText("分享");
		} else {
			qzoneButton.setText("已分享");
		}

		if (weiboShareable) {
			weiboButton.setText("分享");
		} else {
			weiboButton.setText("已分享");
		}

		if (wechatShareable) {
			wechatButton.setText("分享");
		} else {
			wechatButton.setText("已分享");
		}
		
		// An empty stored amount leaves that text view as it was. Otherwise the amount gets the
		// yuan suffix, so "0.5" shows as "0.5元".
		AppUtils.initPreferences(getApplicationContext());
		String wechatMoney = AppUtils.preferences.getString("task_pyq_money", "");
		String qzoneMoney = AppUtils.preferences.getString("task_qzone_money", "");
		String weiboMoney = AppUtils.preferences.getString("task_weibo_money", "");
		
		if(!"".equals(wechatMoney)){
			wechatMoneyText.setText(wechatMoney+"元");
		}
		if(!"".equals(qzoneMoney)){
			qzoneMoneyText.setText(qzoneMoney+"元");
		}
		if(!"".equals(weiboMoney)){
			weiboMoneyText.setText(weiboMoney+"元");
		}		
	}

	/**
	 * Fills the invite page: the stored user id at once, the invite details through
	 * InviteDetailTask with the stored session id, and the tip texts from config.
	 */
	final void loadAccount() {
		AppUtils.initPreferences(this);
		String userId = AppUtils.preferences.getString("userid", "");
		accountUserId.setText(userId);

		InviteDetailTask task = new InviteDetailTask();
		AppUtils.initPreferences(this);
		task.sessionId = AppUtils.preferences.getString("sid", "");
		task.execute();
		task.setListener(new InviteDetailCallback(this));

		if (config != null) {
			if (config.inviteRule != null && !"".equals(config.inviteRule)) {
				// inviteRule is parsed as HTML and turned back into plain text, so tags are
				// dropped and only the text reaches accountTip, which sits in the redeem dialog
				// view.
				accountTip.setText(Html.fromHtml(config.inviteRule)
						.toString());
			}

			// Missing or empty config values leave the tip texts unchanged.
			if (config.inviteMoney != null && !"".equals(config.inviteMoney)) {
				incomeTip.setText(config.inviteMoney);
			}
		}
	}

	final void refreshPage() {
		// Does nothing while pageState is still -1. updateTabStyle runs before showPage so the tab
		// bar already matches the page being swapped in.
		if (pageState != -1) {
			if (fromDetail) {
				pageState = 4;
				tabIndex = 4;
				fromDetail = false;
				app.putValue("fromAppDetail", false);
			}
			updateTabStyle();
			showPage();
		}
	}

	/**
	 * Each branch empties the container and adds only its own page, so exactly one page view is
	 * attached at a time. The home branch also starts the home, balance and income loads.
	 */
	@SuppressLint("SimpleDateFormat")
	private void showPage() {

		if (pageState == 1) {
			loadHomeData();
			refreshBalance();
			loadIncomeData();
			container.removeAllViews();
			container.addView(homePage);
		} else if (pageState == 4) {
			// The tab selected here must match the page order built in initTaskView: guide page at
			// 0, task item page at 1, share page at 2, invite page at 3.
			if (tabIndex == 6) {
				taskTabs.selectTab(3);
			} else if (tabIndex == 5) {
				taskTabs.selectTab(2);
			} else if (tabIndex == 4) {
				renderTaskList();
				taskTabs.selectTab(0);
			} else if (tabIndex == 3) {
				loadExchangeData();
				taskTabs.selectTab(1);
			}

			container.removeAllViews();
			container.addView(taskPage);
		} else if (pageState == 3) {
			container.removeAllViews();
			container.addView(minePage);
			mineLayout.setFocusable(true);
			mineLayout.setFocusableInTouchMode(true);
			mineLayout.requestFocus();
			loadMineData();
		} else if (pageState == 2) {
			refreshBalance();
			container.removeAllViews();
			container.addView(shopPage);
		}
	}

	/**
	 * Reads AppUtils.preferences before initializing it, so preferences must already be set up.
	 * onResume does this before refreshPage reaches here.
	 */
	private void loadMineData() {

		IncomeSummaryTask sumTask = new IncomeSummaryTask();
		sumTask.sid = AppUtils.preferences.getString("sid", "");
		sumTask.execute();
		sumTask.setListener(new HeaderTextCallback(this));

		ItemRepository repo = new ItemRepository(appContext);
		// Reward id 6 holds the balance shown on the mine page. With no such reward the text stays
		// as it was.
		Reward reward = repo.getItem(6);
		if (reward != null) {
			mineBalance.setText(reward.value + "元");
		}
		AppUtils.initPreferences(appContext);
		// The default text is shown until a user id is stored.
		mineUserId.setText(AppUtils.preferences.getString("userid", "注册获取ID"));

		ArrayList<IconItem> items = new ArrayList<IconItem>();
		items.add(new IconItem(0, "购买历史", R.drawable.ic_mine_order));
		items.add(new IconItem(1, "锁屏设置", R.drawable.ic_mine_lock));
		items.add(new IconItem(2, "意见反馈", R.drawable.ic_mine_sugg));
		items.add(new IconItem(3, "常见问题", R.drawable.ic_mine_question));
		items.add(new IconItem(4, "关于聚宝屏", R.drawable.ic_mine_about));
		items.add(new IconItem(5, "检查更新", R.drawable.ic_mine_update));
		items.add(new IconItem(6, "账号管理", R.drawable.ic_mine_user));
		// Entries 7 and 8 carry the literal title "null" with the placeholder icon, the same kind
		// of filler the shop grid uses.
		items.add(new IconItem(7, "null", R.drawable.ic_market_item_sp));
		items.add(new IconItem(8, "null", R.drawable.ic_market_item_sp));
		mineGridAdapter.setData(items, true);
		mineGridAdapter.notifyDataSetChanged();
	}

	/**
	 * Rebuilds the six home income cells. The local config shadows the field and is loaded fresh
	 * from ConfigLoader, so the invite amount here can differ from the copy onResume loaded.
	 */
	final void loadIncomeItems() {
		ArrayList<ImageGridItem> content = new ArrayList<ImageGridItem>();

		AppInfo config = new ConfigLoader(appContext).loadSettings();

		ImageGridItem itemA;
		if (balanceValue != null) {
			itemA = new ImageGridItem("账户可用余额", "￥" + balanceValue, R.drawable.ic_acct);
		} else {
			itemA = new ImageGridItem("账户可用余额", "￥0.00", R.drawable.ic_acct);
		}
		content.add(itemA);
		ImageGridItem itemB;
		if (config != null) {
			if (config.inviteMoney != null && !"".equals(config.inviteMoney)) {
				itemB = new ImageGridItem("邀请好友各赚", "￥" + config.inviteMoney,
						R.drawable.ic_invite);
			} else {
				itemB = new ImageGridItem("邀请好友各赚", "￥0.00", R.drawable.ic_invite);
			}
		} else {
			itemB = new ImageGridItem("邀请好友各赚", "￥0.00", R.drawable.ic_invite);
		}
		content.add(itemB);

		ImageGridItem itemC;

		if (spendValue != null) {
			itemC = new ImageGridItem("购买消费金额", "￥" + spendValue,
					R.drawable.ic_expense);
		} else {
			itemC = new ImageGridItem("购买消费金额", "￥0.00", R.drawable.ic_expense);
		}
		content.add(itemC);

		ImageGridItem itemD = new ImageGridItem("即将获得收入", ">>>",
				R.drawable.ic_expected);
		content.add(itemD);
		ImageGridItem itemE = new ImageGridItem("新手赚钱攻略", ">>>",
				R.drawable.ic_guide);
		content.add(itemE);
		// Sixth cell with title "null", price "￥0.00" and no icon, as in the initial grid built by
		// initHomeView.
		ImageGridItem itemF = new ImageGridItem("null", "￥0.00", 0);
		content.add(itemF);
		incomeGridAdapter.setData(content, true);
		incomeGridAdapter.notifyDataSetChanged();
	}

	/**
	 * Like loadMineData, it reads AppUtils.preferences without initializing it first, so
	 * preferences must already be set up.
	 */
	private void loadIncomeData() {
		IncomeSummaryTask task = new IncomeSummaryTask();
		task.sid = AppUtils.preferences.getString("sid", "");
		task.execute();
		task.setListener(new CodeCallback(this));
	}

	/**
	 * Instance handlers created with this activity when it is constructed, before onCreate runs.
	 */
	@SuppressLint("HandlerLeak")
	Handler dataHandler = new MainHandler(this);
	@SuppressLint("HandlerLeak")
	Handler syncHandler = new RefreshHandler(this);

	/**
	 * Static, so it needs no instance. It starts TitleListTask, and the BannerListCallback it
	 * registers is given no activity.
	 */
	static void prefetchConfig() {
		TitleListTask task = new TitleListTask();
		task.execute();
		task.setListener(new BannerListCallback());
	}

	/**
	 * Called once from onCreate. PollingRunnable gets this activity and runs on its own thread.
	 */
	private void startBackgroundLoad() {
		Thread thread = new Thread(new PollingRunnable(this));
		thread.start();
	}

	/**
	 * Reports a share of type flag with the stored session id. money is not sent and only reaches
	 * ShareTaskCallback together with flag.
	 */
	final void submitTask(int flag, int money) {
		AppUtils.initPreferences(getApplicationContext());
		String sessionId = AppUtils.preferences.getString("sid", "");
		ShareFeedbackTask task = new ShareFeedbackTask();
		task.shareType = flag;
		task.sessionId = sessionId;
		task.execute();
		task.setListener(new ShareTaskCallback(this, flag, money));
	}

	/**
	 * Sets the list height to the sum of its first len rows' natural heights plus one divider per
	 * row. measure(0, 0) passes UNSPECIFIED specs, so each row reports its own height. For
	 * example, three 60 px rows with a 1 px divider give 180 + 3 = 183. len must not exceed the
	 * adapter's count.
	 */
	final void fitListHeight(ListView list, DateTextAdapter adapter, int len) {
		int totalHeight = 0;
		for (int i = 0; i < len; i++) {
			View listItem = adapter.getView(i, null, list);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		params.height = totalHeight
				+ (list.getDividerHeight() * len);
		list.setLayoutParams(params);
	}

	/**
	 * The setup order matters: appContext is set before any init that uses it, setContentView
	 * comes before initViews because initViews looks views up in the activity, and initViews
	 * inflates the pages that the four page init methods then search.
	 */
	@Override
	@SuppressLint("UseSparseArrays")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("onCreate");
		System.gc();
		self = this;
		appContext = this;

		// Registers this activity under "MainActivity" in the application map, which handleBack
		// clears on exit.
		app = (MyApplication) getApplication();
		app.putValue("MainActivity", this);

		// Each earlier screen stored in the application map (registration, password, registration
		// detail, login, lock screen) is finished if present, so none stays behind this one.
		if ((Activity) ((MyApplication) getApplication()).getValue("Register") != null) {
			((Activity) ((MyApplication) getApplication()).getValue("Register"))
					.finish();
		}

		if ((Activity) ((MyApplication) getApplication())
				.getValue("SetPassWordActivity") != null) {
			((Activity) ((MyApplication) getApplication())
					.getValue("SetPassWordActivity")).finish();
		}

		if ((Activity) ((MyApplication) getApplication())
				.getValue("RegisterDetailActivity") != null) {
			((Activity) ((MyApplication) getApplication())
					.getValue("RegisterDetailActivity")).finish();
		}

		if ((Activity) ((MyApplication) getApplication())
				.getValue("LogInActivity") != null) {
			((Activity) ((MyApplication) getApplication())
					.getValue("LogInActivity")).finish();
		}

		if ((Activity) ((MyApplication) getApplication())
				.getValue("LockScreenActivity") != null) {
			((Activity) ((MyApplication) getApplication())
					.getValue("LockScreenActivity")).finish();
		}

		AppUtils.initPreferences(this);

		// Preferences are initialized first because the steps below and the page init methods read
		// AppUtils.preferences.
		AppUtils.saveShareImage(this);
		AppUtils.initDirectories();
		startSync();
		setContentView(R.layout.main_page);

		initViews();
		initHomeView();
		initTaskView();
		initShopView();
		initMineView();
		initUpdateDialogs();

		// Starts the foreground service with an explicit class and a custom action string, then
		// the lock-screen service.
		Intent service = new Intent("com.valvitor.jubaoping.service.FOREGROUND");
		service.setClass(this, ForegroundService.class);
		startService(service);
		startService(new Intent(this, LockScreenService.class));

		// Shows the home page and home tab icons at once, and sets pageState to 1 so onResume's
		// refreshPage will proceed.
		resetToHome();
		backPressed = true;
		checkUpdate = true;
		pageState = 1;
		alive = true;

		startBackgroundLoad();

		// 初始化广告控制器
		AdManager mgr = new AdManager(appContext);
		// Syncs ads and uploads ad states through AdManager at every creation.
		mgr.syncAds();
		mgr.uploadAdStates();
	}

	/**
	 * Clears alive after the superclass call. visible is cleared by onStop instead.
	 */
	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
		alive = false;
	}

	/**
	 * Returns true for back so the system never handles it. Any other key gives the result of the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through the two-press exit. Other keys go on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * The first press arms the exit and starts SplashDelayRunnable on a thread. The second press
	 * hides, finishes, and clears every value in the application map, including this activity's
	 * own entry.
	 */
	private void handleBack() {
		if (backPressed) {
			Toast toast = Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT);
			toast.show();
			Thread thread = new Thread(new SplashDelayRunnable(this));
			thread.start();
			backPressed = false;
		} else {
			visible = false;
			finish();
			app.getValues().clear();
		}
	}

	/**
	 * Both update dialogs are dismissed so neither stays open while the activity is paused.
	 * MobclickAgent.onPause pairs with the onResume call for the analytics session.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		paused = false;
		if (forceUpdateDialog != null && forceUpdateDialog.isShowing()) {
			forceUpdateDialog.dismiss();
		}
		if (updateDialog != null && updateDialog.isShowing()) {
			updateDialog.dismiss();
		}
		MobclickAgent.onPause(this);
	}

	/**
	 * Coming back from stopped needs two back presses to exit again.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		backPressed = true;
	}

	/**
	 * Config is reloaded before refreshPage, because the pages it shows (share state, account
	 * tips, income cells) read it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		alive = true;
		visible = true;
		ConfigLoader loader = new ConfigLoader(this);
		loader.updateConfigIfStale();
		config = loader.loadSettings();

		ItemRepository repo = new ItemRepository(appContext);
		repo.fetchItems();

		// The stored value is cast to Boolean, so whatever stores "fromAppDetail" must store a
		// Boolean.
		if (app.getValue("fromAppDetail") != null) {
			fromDetail = (Boolean) app.getValue("fromAppDetail");
		}

		backPressed = true;
		resumed = true;
		AppUtils.initPreferences(appContext);

		// The check flag defaults to true. When it is false, this resume skips the check and sets
		// the flag back to true, so one false value skips exactly one check.
		if (AppUtils.preferences.getBoolean("IS_CHECKUPDATE_IN_MAINACTIVITY",
				true)) {
			checkUpdate();
		} else {
			checkUpdate = false;
			AppUtils.preferences.edit()
					.putBoolean("IS_CHECKUPDATE_IN_MAINACTIVITY", true)
					.commit();
		}
		
		// SHOW_MAIN is a one-shot request: it forces the home page and is cleared at once.
		if (AppUtils.preferences.getBoolean("SHOW_MAIN", false)) {
			pageState = 1;
			AppUtils.preferences.edit().putBoolean("SHOW_MAIN", false).commit();
		}
		System.out.println("pageState=="+pageState);
		refreshBalance();
		refreshPage();
		MobclickAgent.onResume(this);
	}

	/**
	 * visible stays false until the next onResume.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		visible = false;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Created here and reused by loadExchangeData, which makes a new one only if this is null.
		loadingDialog = new Dialog(this, R.style.custom_dialog);
		loadingDialog.setContentView(getLayoutInflater().inflate(
				R.layout.loading, null));

		// The four pages are inflated without a parent and attached to the container later by
		// showPage or resetToHome.
		taskPage = getLayoutInflater().inflate(R.layout.page_task, null);
		homePage = getLayoutInflater().inflate(R.layout.page_home, null);
		shopPage = getLayoutInflater().inflate(R.layout.page_shop, null);
		minePage = getLayoutInflater().inflate(R.layout.page_mine, null);

		titleLabel = (TextView) findViewById(R.id.main_title_label);
		tabHomeLabel = (TextView) findViewById(R.id.main_tab_home_label);
		tabMineLabel = (TextView) findViewById(R.id.main_tab_mine_label);
		tabShopLabel = (TextView) findViewById(R.id.main_tab_shop_label);
		tabTaskLabel = (TextView) findViewById(R.id.main_tab_task_label);

		homeTab = (LinearLayout) findViewById(R.id.main_tab_task_button);
		mineTab = (LinearLayout) findViewById(R.id.main_tab_shop);
		taskTab = (LinearLayout) findViewById(R.id.main_tab_task);
		shopTab = (LinearLayout) findViewById(R.id.main_tab_home);

		homeIcon = (ImageView) findViewById(R.id.main_tab_home_icon);
		taskIcon = (ImageView) findViewById(R.id.main_tab_task_icon);
		shopIcon = (ImageView) findViewById(R.id.main_tab_shop_icon);
		mineIcon = (ImageView) findViewById(R.id.main_tab_mine_icon);

		container = (LinearLayout) findViewById(R.id.main_container);

		// Each tab layout gets its own click listener class built with this activity.
		mineTab.setOnClickListener(new MineTabClickListener(this));

		homeTab.setOnClickListener(new HomeTabClickListener(this));
		taskTab.setOnClickListener(new TaskTabClickListener(this));
		shopTab.setOnClickListener(new ShopTabClickListener(this));
	}

	/**
	 * Pixel width of the default display, handed to the grid adapters and the task tab strip for
	 * sizing.
	 */
	private int getScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		return screenWidth;
	}

	/**
	 * The selected page gets its "_sp" icon, the title for that page and label colour #a8000f. The
	 * other three labels get #212021. Other pageState values leave the bar unchanged.
	 */
	private void updateTabStyle() {
		if (pageState == 3) {
			titleLabel.setText("我的聚宝屏");
			mineIcon.setImageResource(R.drawable.ic_mine_sp);
			taskIcon.setImageResource(R.drawable.ic_task);
			shopIcon.setImageResource(R.drawable.ic_shop);
			homeIcon.setImageResource(R.drawable.ic_home);

			tabHomeLabel.setTextColor(Color.parseColor("#212021"));
			tabMineLabel.setTextColor(Color.parseColor("#a8000f"));
			tabTaskLabel.setTextColor(Color.parseColor("#212021"));
			tabShopLabel.setTextColor(Color.parseColor("#212021"));
		} else if (pageState == 4) {
			titleLabel.setText("任务管理");
			mineIcon.setImageResource(R.drawable.ic_mine);
			taskIcon.setImageResource(R.drawable.ic_task_sp);
			shopIcon.setImageResource(R.drawable.ic_shop);
			homeIcon.setImageResource(R.drawable.ic_home);

			tabHomeLabel.setTextColor(Color.parseColor("#212021"));
			tabMineLabel.setTextColor(Color.parseColor("#212021"));
			tabTaskLabel.setTextColor(Color.parseColor("#a8000f"));
			tabShopLabel.setTextColor(Color.parseColor("#212021"));
		} else if (pageState == 2) {
			titleLabel.setText("兑换商城");
			mineIcon.setImageResource(R.drawable.ic_mine);
			taskIcon.setImageResource(R.drawable.ic_task);
			shopIcon.setImageResource(R.drawable.ic_shop_sp);
			homeIcon.setImageResource(R.drawable.ic_home);

			tabHomeLabel.setTextColor(Color.parseColor("#212021"));
			tabMineLabel.setTextColor(Color.parseColor("#212021"));
			tabTaskLabel.setTextColor(Color.parseColor("#212021"));
			tabShopLabel.setTextColor(Color.parseColor("#a8000f"));
		} else if (pageState == 1) {
			titleLabel.setText("主页");
			mineIcon.setImageResource(R.drawable.ic_mine);
			taskIcon.setImageResource(R.drawable.ic_task);
			shopIcon.setImageResource(R.drawable.ic_shop);
			homeIcon.setImageResource(R.drawable.ic_home_sp);

			tabHomeLabel.setTextColor(Color.parseColor("#a8000f"));
			tabMineLabel.setTextColor(Color.parseColor("#212021"));
			tabTaskLabel.setTextColor(Color.parseColor("#212021"));
			tabShopLabel.setTextColor(Color.parseColor("#212021"));
		}
	}

	/**
	 * Looks up the home views inside homePage, not in the activity layout, and fills the income
	 * grid with placeholder cells.
	 */
	private void initHomeView() {
		// Two centred progress views are inflated here but not attached.
		hintViewA = getLayoutInflater().inflate(R.layout.progress, null);
		hintViewB = getLayoutInflater().inflate(R.layout.progress, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		hintViewA.setLayoutParams(params);
		hintViewB.setLayoutParams(params);
		incomeText = (TextView) homePage.findViewById(R.id.main_home_label);

		// These two are static fields, so they keep the views of the most recently created
		// instance.
		autoTitle = (AutoTextView) homePage.findViewById(2131230854);
		titleText = (TextView) homePage.findViewById(2131230855);
		incomeText = (TextView) homePage.findViewById(R.id.main_home_label);
		userIdText = (TextView) homePage.findViewById(R.id.main_home_user_id);
		balanceText = (TextView) homePage.findViewById(R.id.main_home_balance);
		changeText = (TextView) homePage.findViewById(R.id.main_home_change);
		signupText = (TextView) homePage
				.findViewById(R.id.main_home_signup_text);
		incomeLayout = (LinearLayout) homePage
				.findViewById(R.id.main_home_income);
		incomeLayout.setFocusable(true);
		incomeLayout.setFocusableInTouchMode(true);
		incomeLayout.requestFocus();
		changeIcon = (ImageView) homePage
				.findViewById(R.id.main_home_change_icon);
		moreText = (TextView) homePage.findViewById(R.id.main_home_more);
		incomeGrid = (MyGridView) homePage
				.findViewById(R.id.main_home_income_grid);
		incomeList = (ListView) homePage.findViewById(R.id.main_home_news_list);
		chartContainer = (FrameLayout) homePage
				.findViewById(R.id.main_home_income_box);
		incomeListAdapter = new DateTextAdapter(appContext);
		incomeGridAdapter = new ImageGridAdapter(appContext, getScreenWidth());

		ArrayList<ImageGridItem> items = new ArrayList<ImageGridItem>();
		// Placeholder balance cell showing "￥0.50" until loadIncomeItems replaces it, and that
		// method falls back to "￥0.00".
		items.add(new ImageGridItem("账户可用余额", "￥0.50", R.drawable.ic_acct));
		items.add(new ImageGridItem("邀请好友各赚", "￥0.00", R.drawable.ic_invite));
		items.add(new ImageGridItem("购买消费金额", "￥0.00", R.drawable.ic_expense));
		items.add(new ImageGridItem("即将获得收入", ">>>", R.drawable.ic_expected));
		items.add(new ImageGridItem("新手赚钱攻略", ">>>", R.drawable.ic_guide));
		items.add(new ImageGridItem("null", "￥0.00", 0));
		incomeGridAdapter.setData(items, true);

		incomeGrid.setAdapter(incomeGridAdapter);
		incomeList.setAdapter(incomeListAdapter);
		// A zero cache colour hint is transparent, so the list does not paint a solid background
		// while it scrolls.
		incomeList.setCacheColorHint(0);

		System.out.println("add_income" + incomeLayout);
		incomeLayout.setOnClickListener(new MainLoginTabListener(this));
		incomeGrid
				.setOnItemClickListener(new MainMenuItemClickListener(this));
		incomeList.setOnItemClickListener(new NewsItemClickListener(this));
		moreText.setOnClickListener(new NewsMoreClickListener(this));
	}

	/**
	 * Reuses the home layout's ids, but the views are looked up inside minePage, so they are
	 * separate from the home page's views.
	 */
	private void initMineView() {
		mineGrid = (MyGridView) minePage.findViewById(R.id.main_home_income_grid);
		mineUserId = (TextView) minePage.findViewById(R.id.main_home_user_id);
		mineBalance = (TextView) minePage.findViewById(R.id.main_home_balance);
		mineCoin = (TextView) minePage.findViewById(R.id.mine_coin);
		mineLayout = (LinearLayout) minePage.findViewById(R.id.main_home_income);
		mineLayout.setFocusable(true);
		mineLayout.setFocusableInTouchMode(true);
		mineLayout.requestFocus();
		mineGridAdapter = new IconGridAdapter(appContext, getScreenWidth());

		// Same nine cells as loadMineData builds again on every visit to the mine page.
		ArrayList<IconItem> items = new ArrayList<IconItem>();
		items.add(new IconItem(0, "购买历史", R.drawable.ic_mine_order));
		items.add(new IconItem(1, "锁屏设置", R.drawable.ic_mine_lock));
		items.add(new IconItem(2, "意见反馈", R.drawable.ic_mine_sugg));
		items.add(new IconItem(3, "常见问题", R.drawable.ic_mine_question));
		items.add(new IconItem(4, "关于聚宝屏", R.drawable.ic_mine_about));
		items.add(new IconItem(5, "检查更新", R.drawable.ic_mine_update));
		items.add(new IconItem(6, "账号管理", R.drawable.ic_mine_user));
		items.add(new IconItem(7, "null", R.drawable.ic_market_item_sp));
		items.add(new IconItem(8, "null", R.drawable.ic_market_item_sp));
		mineGridAdapter.setData(items, true);

		mineGrid.setAdapter(mineGridAdapter);
		ScrollView boxView = (ScrollView) minePage
				.findViewById(R.id.market_boutique_container);
		boxView.setOnClickListener(new ScrollViewClickListener(this));
		boxView.setOnTouchListener(new ScrollViewTouchListener(this));
		
		mineGrid.setOnItemClickListener(new SettingsItemClickListener(this));
		mineLayout.setOnClickListener(new MainDefaultTabListener(this));
	}

	/**
	 * Builds the four task sub-pages. Their order in pages fixes the tab indices showPage selects:
	 * 0 guide (reward list container), 1 task items, 2 share buttons, 3 invite details.
	 */
	private void initTaskView() {
		taskItemView = getLayoutInflater().inflate(R.layout.page_task_item,
				null);
		incomePage = getLayoutInflater().inflate(R.layout.mtab_income, null);
		guidePage = getLayoutInflater().inflate(R.layout.mtab_guide, null);
		accountPage = getLayoutInflater().inflate(R.layout.mtab_account, null);
		taskContainer = (LinearLayout) guidePage
				.findViewById(R.id.guide_container);

		// The notice dialog is built here, before the pager is set up.
		initLoginDialog();

		ArrayList<View> pages = new ArrayList<View>();
		pages.add(guidePage);
		pages.add(taskItemView);
		pages.add(accountPage);
		pages.add(incomePage);

		taskListLayout = (LinearLayout) taskItemView
				.findViewById(R.id.task_item_layout);
		// Two footers are inflated from the same layout because a view can have only one parent,
		// and each gets its own listener.
		exchangeMoreFooter = getLayoutInflater().inflate(R.layout.label_task_more, null);
		taskMoreFooter = getLayoutInflater().inflate(R.layout.label_task_more, null);
		emptyFooter = getLayoutInflater().inflate(R.layout.label_guide_more, null);
		exchangeMoreFooter.setOnClickListener(new ExchangeMoreClickListener(this));
		taskMoreFooter.setOnClickListener(new TaskMoreClickListener(this));

		taskAdapter = new ViewPagerAdapter(pages);
		taskTabs = (MyTabScrollView) taskPage.findViewById(R.id.task_tab);
		// Tab labels in order: reward tasks, deep tasks, share tasks, invite tasks, matching the
		// pages list.
		taskTabs.setupTabs(
				null,
				null,
				new String[] { "奖励任务", "深度任务", "分享任务",
						"邀请任务" }, getScreenWidth(), taskAdapter,
				taskTabListener);

		wechatButton = (Button) accountPage
				.findViewById(R.id.task_share_wechat_share_button);
		weiboButton = (Button) accountPage
				.findViewById(R.id.task_share_weibo_share_button);
		qzoneButton = (Button) accountPage
				.findViewById(R.id.task_share_qzone_share_button);

		wechatMoneyText = (TextView) accountPage
				.findViewById(R.id.task_share_wechat_money);
		qzoneMoneyText = (TextView) accountPage
				.findViewById(R.id.task_share_qzone_money);
		weiboMoneyText = (TextView) accountPage
				.findViewById(R.id.task_share_weibo_money);

		// Share URL, title, image and text are read from config.shareUrl, shareTitle, shareImageUrl
		// and shareText. With no config, shareUrl stays "", and every share method then shows
		// the unavailable toast.
		AppInfo config = new ConfigLoader(appContext).loadSettings();
		if (config != null) {
			shareUrl = config.shareUrl;
			shareTitle = config.shareTitle;
			shareImage = config.shareImageUrl;
			shareText = config.shareText;
		}

		qzoneButton.setOnClickListener(new QZoneShareClickListener(this));
		weiboButton.setOnClickListener(new WeiboShareClickListener(this));
		wechatButton.setOnClickListener(new WechatShareClickListener(this));

		inviteIncomeText = (TextView) incomePage
				.findViewById(R.id.task_signup_text);
		inviteCountText = (TextView) incomePage
				.findViewById(R.id.task_first_desc_text);
		accountUserId = (TextView) incomePage
				.findViewById(R.id.task_income_userid_text);
		incomeTip = (TextView) incomePage
				.findViewById(R.id.task_signup_tips_text);
		accountLink = (TextView) incomePage.findViewById(R.id.go_account_link);
		// Sets the underline flag on the link's own paint.
		accountLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		redeemButton = (Button) incomePage.findViewById(R.id.redeem_submit);
		redeemView = getLayoutInflater().inflate(R.layout.modal_tips, null);
		redeemConfirm = (Button) redeemView.findViewById(2131230933);
		accountTip = (TextView) redeemView
				.findViewById(R.id.redeem_account_text);

		// The redeem dialog wraps redeemView, which holds accountTip, so loadAccount's rule text
		// shows inside this dialog.
		redeemDialog = new Dialog(this, R.style.custom_dialog);
		redeemDialog.setContentView(redeemView);

		// The link opens the redeem dialog, its confirm button closes it, and the submit button
		// goes to InviteShareClickListener.
		accountLink.setOnClickListener(new ShowRedeemDialogClickListener(this));
		redeemConfirm.setOnClickListener(new DismissRedeemDialogClickListener(this));
		redeemButton.setOnClickListener(new InviteShareClickListener(this));
	}

	/**
	 * Fixed shop grid: five categories with ids 1 to 5, then ids 6 to 9 as filler cells titled
	 * "null" with the placeholder icon.
	 */
	private void initShopView() {
		shopGrid = (MyGridView) shopPage.findViewById(R.id.market_grid);
		AppUtils.initPreferences(appContext);
		shopAdapter = new CategoryGridAdapter(appContext, getScreenWidth());
		shopGrid.setAdapter(shopAdapter);

		shopItems = new ArrayList();
		shopItems.add(new IconItem(1, "话费充值", R.drawable.ic_shop_vano));
		shopItems.add(new IconItem(2, "支付宝提现", R.drawable.ic_shop_alpay));
		shopItems.add(new IconItem(3, "银行卡提现", R.drawable.ic_shop_bank));
		shopItems.add(new IconItem(4, "现金券", R.drawable.ic_shop_cash));
		shopItems.add(new IconItem(5, "实物商品", R.drawable.ic_shop_ph));
		shopItems.add(new IconItem(6, "null", R.drawable.ic_market_item_sp));
		shopItems.add(new IconItem(7, "null", R.drawable.ic_market_item_sp));
		shopItems.add(new IconItem(8, "null", R.drawable.ic_market_item_sp));
		shopItems.add(new IconItem(9, "null", R.drawable.ic_market_item_sp));

		shopAdapter.setData(shopItems, true);
		shopAdapter.notifyDataSetChanged();
		shopGrid.setOnItemClickListener(new ProductCategoryItemClickListener(
				this));
	}

	/**
	 * With two or fewer rewards it draws a demo chart. Otherwise it charts the real rewards and
	 * shows the income and its change. It then refreshes the income cells, requests articles, and
	 * sets balance, user id and sign-up text.
	 */
	@SuppressLint("SimpleDateFormat")
	private void loadHomeData() {
		ItemRepository repo = new ItemRepository(appContext);
		ArrayList<Reward> items = repo.loadItems();
		ArrayList<String> periods = new ArrayList<String>();

		// Demo data: seven MM-dd labels from six days back (index 0) up to today (index 6), with
		// fixed values 5, 1, 2, 3, 4, 6, 7. The income text and change views are left as they are.
		if (items.size() <= 2) {
			if (periods.size() < 2) {
				periods.clear();
				SimpleDateFormat format = new SimpleDateFormat("MM-dd");
				// 6*24*60*60*1000 is 518,400,000, and the largest step below (the same product)
				// fits in int, so this integer arithmetic does not overflow.
				long curTime = System.currentTimeMillis() - 6 * 24 * 60 * 60
						* 1000;
				for (int i = 0; i < 7; i++) {
					long time = curTime + i * 24 * 60 * 60 * 1000;
					String date = format.format(time);
					periods.add(date);
				}
			}

			items.clear();
			items.add(new Reward(0, 5f));
			items.add(new Reward(0, 1f));
			items.add(new Reward(0, 2f));
			items.add(new Reward(0, 3f));
			items.add(new Reward(0, 4f));
			items.add(new Reward(0, 6f));
			items.add(new Reward(0, 7f));

			chartView = new ChartView(appContext);
			chartView.getViewTreeObserver().addOnPreDrawListener(
					new ChartPreDrawListener(this, periods, items));
			chartContainer.removeAllViews();
			chartContainer.addView(chartView);
		} else {
			for (int i = 0; i < items.size(); i++) {
				periods.add(items.get(i).label);
			}
			// This branch only runs with more than two rewards, so indices size-2 and size-3
			// exist. With seven rewards it shows index 5 and compares it with index 4.
			incomeText.setText(items.get(items.size() - 2).value + "");
			float curDayIncome = items.get(items.size() - 2).value;
			float prevDayIncome = items.get(items.size() - 3).value;

			// A zero in either day hides the arrow and the percentage, so a zero divisor never
			// reaches the division.
			if (curDayIncome == 0 || prevDayIncome == 0) {
				changeIcon.setVisibility(View.GONE);
				changeText.setVisibility(View.GONE);
			} else {
				// Relative change in percent. For example, prev 2.0 and cur 3.0 give 50,
				// formatted "50.00". Prev 4.0 and cur 3.0 give -25.
				float delta = (float) (curDayIncome - prevDayIncome)
						/ prevDayIncome;
				DecimalFormat df = new DecimalFormat("######0.00");
				String scale = df.format(delta * 100);

				// A change of exactly zero also gets the up arrow.
				if (delta == 0 || delta > 0) {
					changeIcon.setImageResource(R.drawable.ic_up);
				} else if (delta < 0) {
					changeIcon.setImageResource(R.drawable.ic_down);
				}

				changeText.setText(scale + "%");
			}

			chartView = new ChartView(appContext);
			chartView.getViewTreeObserver().addOnPreDrawListener(
					new LinePointsPreDrawListener(this, periods, items));
			chartContainer.removeAllViews();
			// The chart is added at index 0 of the emptied container. The demo branch appends it
			// instead.
			chartContainer.addView(chartView, 0);
		}
		loadIncomeItems();

		ArticleListTask task = new ArticleListTask();
		task.page = pageNo;
		task.execute();
		task.setListener(new AnnouncementLoadedListener(this));

		// Reward id 6 is the balance, as in loadMineData.
		Reward reward = repo.getItem(6);
		if (reward != null) {
			balanceText.setText(reward.value + "元");
		}
		AppUtils.initPreferences(appContext);
		userIdText.setText(AppUtils.preferences.getString("userid", "登陆获取ID"));

		// An empty stored session id counts as signed out. signedIn and the button text follow
		// from it.
		if (AppUtils.preferences.getString("sid", "").equals("")) {
			signupText.setText("注册赚钱");
			signedIn = false;
		} else {
			signupText.setText("增加收入");
			signedIn = true;
		}
	}

	/**
	 * Asks UserInfoTask for the user's data with the stored session id. MoneyUpdateListener gets
	 * this activity.
	 */
	private void refreshBalance() {
		UserInfoTask task = new UserInfoTask();
		AppUtils.initPreferences(this);
		task.sid = AppUtils.preferences.getString("sid", "");
		task.context = appContext;
		task.execute();
		task.setListener(new MoneyUpdateListener(this));
	}

	/**
	 * Called from onCreate before setContentView. No listener is set, so nothing here reacts to
	 * its result.
	 */
	private void startSync() {
		ShareIncomeTask task = new ShareIncomeTask();
		task.context = this;
		task.execute();
	}

	/**
	 * UpdateChecker uses the application context. Its result goes to UpdateCheckCallback with this
	 * activity.
	 */
	final void checkUpdate() {
		UpdateChecker mgr = new UpdateChecker(getApplicationContext());
		mgr.checkUpdate();
		mgr.setListener(new UpdateCheckCallback(this));
	}

	/**
	 * Builds two non-dismissable update dialogs: updateDialog on the small tip layout with its own
	 * bar and start/cancel buttons, and forceUpdateDialog on the progress layout with yes/no
	 * buttons and a progress text. onPause dismisses both.
	 */
	private void initUpdateDialogs() {
		updateView = getLayoutInflater().inflate(R.layout.progress_modal, null);
		updateViewSmall = getLayoutInflater().inflate(R.layout.tip_modal, null);
		updateMsg = (TextView) updateViewSmall
				.findViewById(R.id.update_app_text);
		updateText = (TextView) updateView.findViewById(R.id.update_app_text);
		updateDialog = new Dialog(appContext, R.style.custom_dialog);
		updateDialog.setCanceledOnTouchOutside(false);
		forceUpdateDialog = new Dialog(appContext, R.style.custom_dialog);
		forceUpdateDialog.setCanceledOnTouchOutside(false);
		updateDialog.setContentView(updateViewSmall);
		forceUpdateDialog.setContentView(updateView);
		forceUpdateYes = (Button) updateView
				.findViewById(R.id.bottom_menu_yes_s);
		forceUpdateNo = (Button) updateView.findViewById(R.id.bottom_menu_no_s);
		updateBar = (ProgressBar) updateViewSmall
				.findViewById(2131231007);
		forceBar = (ProgressBar) updateView.findViewById(2131231009);
		updateCancel = (Button) updateViewSmall
				.findViewById(R.id.bottom_menu_no_xs);
		updateNow = (Button) updateViewSmall.findViewById(R.id.bottom_menu_yes);
		forceProgressText = (TextView) updateView
				.findViewById(R.id.progress_text);
		// Start downloads from the small dialog, yes retries from the progress dialog, no exits,
		// and cancel closes the small dialog.
		updateNow.setOnClickListener(new DownloadStartClickListener(this));
		forceUpdateYes.setOnClickListener(new DownloadRetryClickListener(this));
		forceUpdateNo.setOnClickListener(new ExitClickListener(this));
		updateCancel.setOnClickListener(new CloseUpdateClickListener(this));
	}

	/**
	 * Shows the home page with home icons and title, without touching the label colours that
	 * updateTabStyle sets.
	 */
	private void resetToHome() {
		titleLabel.setText("主页");
		mineIcon.setImageResource(R.drawable.ic_mine);
		taskIcon.setImageResource(R.drawable.ic_task);
		shopIcon.setImageResource(R.drawable.ic_shop);
		homeIcon.setImageResource(R.drawable.ic_home_sp);

		container.removeAllViews();
		container.addView(homePage);
	}

	/**
	 * The notice dialog cannot be closed by touching outside. Confirm goes to SubmitClickListener
	 * and cancel to CloseDialogClickListener.
	 */
	private void initLoginDialog() {
		dialogView = getLayoutInflater().inflate(R.layout.modal_common, null);
		noticeConfirmButton = (Button) dialogView.findViewById(R.id.bottom_menu_yes);
		noticeCancelButton = (Button) dialogView.findViewById(R.id.bottom_menu_no_xs);
		noticeDialog = new Dialog(this, R.style.custom_dialog);
		noticeDialog.setCanceledOnTouchOutside(false);
		noticeDialog.setContentView(dialogView);
		noticeConfirmButton.setOnClickListener(new SubmitClickListener(this));
		noticeCancelButton.setOnClickListener(new CloseDialogClickListener(this));
	}

	/**
	 * Shows the loading dialog, then asks AdTaskListTask for the exchange list with the stored
	 * session id and the joined ids of recent active ads.
	 */
	@SuppressLint("SimpleDateFormat")
	final void loadExchangeData() {
		if (loadingDialog != null) {
			loadingDialog.show();
		} else {
			loadingDialog = new Dialog(this, R.style.custom_dialog);
			loadingDialog.setContentView(getLayoutInflater().inflate(
					R.layout.loading, null));
			loadingDialog.show();
		}

		AdTaskListTask task = new AdTaskListTask();
		AppUtils.initPreferences(appContext);
		task.sid = AppUtils.preferences.getString("sid", "");

		// The DAO is closed before the task runs, so only the joined id string reaches the task.
		AdDao dao = new AdDao();
		dao.open(appContext);
		ArrayList<AdInfo> ids = dao.getRecentActiveAds();
		dao.close();
		task.adsId = AppUtils.joinIds(ids);
		task.execute();
		task.setListener(new TaskListLoadedListener(this));
	}

	/**
	 * Rebuilds the reward list in the guide page: it empties taskContainer, then adds one row and
	 * an 8 px spacer per ad, up to taskLimit rows.
	 */
	final void renderTaskList() {
		final AdDao dao = new AdDao();
		dao.open(this);
		ArrayList<AdInfo> adsList = dao.getRewardAds(taskLimit);
		dao.close();
		taskContainer.removeAllViews();

		for (int i = 0; i < adsList.size(); i++) {
			AdInfo task = adsList.get(i);
			View itemView = getLayoutInflater().inflate(
					R.layout.market_item_inner, null);
			ViewHolder holder = new ViewHolder(this, itemView);
			// A logo already in the local cache is decoded straight from disk. Otherwise
			// ImageLoader loads it from task.uploadFiles into the icon.
			String localPath = AppUtils.getLogoCachePath(task.uploadFiles);
			File localImage = new File(localPath);
			if (localImage.exists()) {
				Bitmap localDrawable = BitmapFactory.decodeFile(localPath);
				holder.icon.setImageBitmap(localDrawable);
			} else {
				ImageLoader loader = ImageLoader.getInstance();
				loader.load(task.uploadFiles, holder.icon, 0, 0);
			}
			holder.title.setText(task.title);
			// The reward amount is shown as downMoney with the yuan suffix, for example 1.5 shows
			// as "1.5元".
			holder.subtitle.setText(task.downMoney + "元");

			// Both views share one listener. The view id tells the two kinds of click apart, and
			// each tag carries the AdInfo for its row under the key that AdItemClickListener reads.
			holder.amount.setTag(R.id.TAG_KEY_ADVERT, task);
			holder.amount.setOnClickListener(rewardClickListener);
			holder.label.setTag(R.id.TAG_KEY_ADVERT_DATA, task);
			holder.label.setOnClickListener(rewardClickListener);

			ViewPager.LayoutParams params = new ViewPager.LayoutParams();
			params.width = ViewPager.LayoutParams.MATCH_PARENT;
			params.height = ViewPager.LayoutParams.MATCH_PARENT;
			taskContainer.addView(itemView, params);

			LinearLayout separator = new LinearLayout(this);
			ViewPager.LayoutParams params2 = new ViewPager.LayoutParams();
			params2.width = ViewPager.LayoutParams.MATCH_PARENT;
			// Spacer height is 8 raw pixels, not density-scaled.
			params2.height = 8;
			taskContainer.addView(separator, params2);

			// The footer is added once, right after row index taskLimit - 1. A shorter list gets
			// no footer.
			if (i == taskLimit - 1) {
				taskContainer.addView(taskMoreFooter);
			}
		}
	}

	/**
	 * Built with this activity when the instance is constructed. Every row in renderTaskList
	 * shares this one listener.
	 */
	View.OnClickListener rewardClickListener = new AdItemClickListener(this);

	/**
	 * Static, assigned in initHomeView from homePage.
	 */
	static TextView titleText;
	static AutoTextView autoTitle;

	// 微信朋友圈的分享接口
	@SuppressLint("SdCardPath")
	final void shareWechatMoments() {
		// The title is the configured share text or a fixed default. The link is shareUrl plus the
		// stored user id, as for the other platforms.
		if (shareUrl == null || "".equals(shareUrl)) {
			Toast.makeText(getApplicationContext(), "分享功能暂时不可用",
					Toast.LENGTH_SHORT).show();
		} else {
			// 配置分享插件
			ShareSDK.initSDK(appContext);
			AppUtils.initPreferences(appContext);
			String userId = AppUtils.preferences.getString("userid", "");
			WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
			if (shareText != null && !"".equals(shareText)) {
				sp.setTitle(shareText);
			} else {
				sp.setTitle("聚宝屏全球最火爆的赚钱锁屏软件！");
			}
			sp.setUrl(shareUrl + userId);

			// Same fixed local image path as the Weibo share.
			sp.setImagePath("/sdcard/share.png");
			sp.setShareType(Platform.SHARE_WEBPAGE);

			// 执行图文分享
			Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
			wechatMoments.share(sp);

			// 监听执行状态
			wechatMoments
					.setPlatformActionListener(new ShareLogCallback(this));
		}
	}
}

/*
 * Runs the main tabbed screen: four page roots are inflated once and swapped into contentContainer
 * according to currentPage (1 home, 2 wallet, 3 mine, 4 tasks). onCreate prepares preferences, the
 * stored config and the trend cache, builds every page through the init methods, starts the lock
 * screen service if it is not running, and shows the home page. onResume checks login and updates,
 * then handleAppDetailReturn restyles the tabs and calls switchPage, which loads the data for the
 * current page. Network work goes through task objects whose callback classes hold this activity.
 * The fields currentPage, pendingTabIndex, currentTabMode and userConfig carry state between these
 * steps.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager.LayoutParams;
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
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.ui.adapter.ListItemAdapter;
import com.valvitor.jubaoping.ui.adapter.SettingsAdapter;
import com.valvitor.jubaoping.ui.adapter.ShopGridAdapter;
import com.valvitor.jubaoping.ui.adapter.TabPagerAdapter;
import com.valvitor.jubaoping.ui.adapter.WalletAdapter;
import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.bean.MenuItem;
import com.valvitor.jubaoping.bean.RewardTaskInfo;
import com.valvitor.jubaoping.bean.SettingItem;
import com.valvitor.jubaoping.bean.TaskInfo;
import com.valvitor.jubaoping.bean.TrendPoint;
import com.valvitor.jubaoping.bean.UserConfig;
import com.valvitor.jubaoping.dao.ConfigDao;
import com.valvitor.jubaoping.dao.DataSyncHelper;
import com.valvitor.jubaoping.dao.IncomeCalculator;
import com.valvitor.jubaoping.dao.TrendDao;
import com.valvitor.jubaoping.db.TaskDao;
import com.valvitor.jubaoping.chart.TrendChartView;
import com.valvitor.jubaoping.util.AccountInfoTask;
import com.valvitor.jubaoping.util.AppConfigTask;
import com.valvitor.jubaoping.util.AppPrefs;
import com.valvitor.jubaoping.util.ImageLoader;
import com.valvitor.jubaoping.util.LoginTask;
import com.valvitor.jubaoping.util.RewardClaimTask;
import com.valvitor.jubaoping.util.TrendTask;
import com.valvitor.jubaoping.util.UpdateCheckTask;
import com.valvitor.jubaoping.util.UserStatsTask;
import com.valvitor.jubaoping.service.LockScreenService;
import com.valvitor.jubaoping.view.MyGridView;
import com.valvitor.jubaoping.view.MyTabScrollView;
import com.valvitor.jubaoping.view.TabSwitchListener;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CopyOfMainActivity extends Activity {
	private LinearLayout exchangeTab;
	private View homeView;
	private View mainPageView;
	private View myPageView;
	private View exchangePageView;
	private TextView incomeText;
	private TextView changeRateText;
	private ImageView changeArrowImage;
	private TextView viewMoreText;
	
	private View emptyChartView;
	private FrameLayout chartContainer;
	private MyGridView exchangeGrid;
	ListView menuList ;
	
	
	ListItemAdapter menuAdapter;
	private ShopGridAdapter exchangeGridAdapter;
	TrendChartView trendChartView;
	private Dialog baseDialog;
	private MyApplication app;
	private MyGridView settingsGrid;
	private TextView userIdText;
	private TextView balanceText;
	/**
	 * True means the next back press only warns and arms the exit. False means the next press
	 * finishes the activity. onCreate, onRestart and onResume set it back to true.
	 */
	boolean canExit;
	/**
	 * Shown in the exchange grid as the purchase amount. A null value is displayed as ￥0.00.
	 */
	String purchaseAmount;
	private TabPagerAdapter tabPagerAdapter;
	private MyTabScrollView taskTabScroll;
	private View taskTabView;
	private View shareTaskView;
	private View inviteTaskView;
	private View rewardTaskView;
	private LinearLayout taskListContainer;
	private LinearLayout finishedTaskList;
	private LinearLayout downloadingTaskList;
	private LinearLayout historyTaskList;
	private TextView totalMoneyText;
	
	TextView doneTabText;
	TextView rewardTabText;
	TaskDao taskDao;

	
	private View moreTasksRowView;
	private View moreHistoryRowView;
	private View moreRewardRowView;
	TaskInfo currentTask;
	RewardTaskInfo currentRewardTask;
	
	private View emptyTaskView;
	
	private View historyHeaderView;
	
	private LinearLayout rewardListContainer;
	TextView userLevelText;
	private SettingsAdapter settingsAdapter;
	private LinearLayout accountLayout;
	TextView inviteCountText;
	TextView inviteMoneyText;
	private TextView accountIdText;
	private TextView copyLinkText;
	private TextView inviteRuleText;
	private TextView inviteTipText;
	private Button inviteButton;
	Dialog shareDialog;
	private Button shareConfirmButton;
	private View shareDialogView;
	private Button wechatShareButton;
	private Button weiboShareButton;
	private Button qzoneShareButton;
	private TextView weiboMoneyText;
	private TextView qzoneMoneyText;
	private TextView wechatMoneyText;
	/**
	 * Times in milliseconds of the last share to each platform, read from preferences by
	 * updateShareButtons and compared with the current time.
	 */
	long lastQzoneShareTime ;
	long lastWeiboShareTime ;
	long lastWechatShareTime ;
	/**
	 * Computed by updateShareButtons. They keep their previous value, which starts as false, when
	 * userConfig is null.
	 */
	boolean qzoneShareAllowed;
	boolean wechatShareAllowed;
	boolean weiboShareAllowed;
	/**
	 * Selects what refreshTaskList builds. 1 means downloading and finished tasks followed by
	 * reward tasks, and 2 means the history list. Other values leave the task container empty.
	 */
	int currentTabMode = 1;
	/**
	 * Sub-tab request read by switchPage for page 4. The values 3, 4, 5 and 6 select task tabs 0,
	 * 1, 2 and 3 in that order.
	 */
	int pendingTabIndex = 3;
	private MyGridView walletGrid;
	private WalletAdapter walletAdapter;
	private ArrayList walletItems;
	private FrameLayout walletChartContainer;
	TextView walletUserIdText;
	TextView walletBalanceText;
	private TextView withdrawText;
	Dialog waitDialog;
	Dialog downloadDialog;
	Dialog updateDialog;
	TextView updateVersionText;
	private Button updateNowButton;
	private Button updateLaterButton;
	private Button downloadCancelButton;
	UpdateCheckTask updateChecker;
	TextView downloadTitleText;
	private View updateView;
	private View downloadView;
	ProgressBar downloadProgressBar;
	ProgressBar updateProgressBar;
	private Button downloadOkButton;
	String shareUrl;
	String shareTitle;
	String shareImageUrl;
	String shareText;
	boolean isReady;
	int retryCount = 0;
	int dayCount = 0;
	int rowCount = 0;
	int slotCount = 0;
	/**
	 * Loaded at the end of onCreate and read by updateShareButtons and refreshAccountInfo.
	 * refreshExchangeList reads its own local copy instead of this field.
	 */
	UserConfig userConfig;
	
	
	
	/**
	 * -1 until onCreate finishes, which keeps handleAppDetailReturn from switching pages before
	 * the views exist. After that it holds 1 to 4, the same codes updateTabStyle and switchPage
	 * test.
	 */
	int currentPage = -1;
	Context context;
	
	
	private TextView titleText;
	
	
	
	private TextView homeTabText;
	private TextView exchangeTabText;
	private TextView myTabText;
	private TextView taskTabText;
	
	
	
	private ImageView homeIcon;
	private ImageView taskIcon;
	
	
	private ImageView exchangeIcon;
	private ImageView mineIcon;
	private LinearLayout contentContainer;
	private LinearLayout homeTab;
	private LinearLayout mineTab;
	private LinearLayout taskTab;
	
	boolean resumed  = true;
	
	boolean updateCheckPending = true;
	
	
	boolean isVisible = false;
	
	
	
	/**
	 * Page number sent with each TrendTask request from loadHomeTrend.
	 */
	private int pageIndex = 1;
	/**
	 * Copied from the application data store in onResume. handleAppDetailReturn consumes it and
	 * clears it.
	 */
	private boolean fromAppDetail = false;
	/**
	 * Number of history entries, duplicates included, after which refreshTaskList stops adding
	 * rows and appends the "more" row.
	 */
	int completedTaskLimit = 5;
	
	/**
	 * Row counts requested from the task DAO. When that many rows are actually shown, a "more" row
	 * is appended after them.
	 */
	int taskPageSize = 5;
	int rewardPageSize =5;
	

	/**
	 * Handed to the task tab strip in initTaskPage and told about tab switches there.
	 */
	private TabSwitchListener tabSwitchListener = new TaskPageTabListener(this);

	private View confirmDialogView;

	private Button dialogNegativeButton;

	private Button dialogPositiveButton;

	/**
	 * One listener shared by every task row and action button. Rows carry their data in view tags
	 * under R.id.task_id, R.id.task_taskinfo or R.id.reward_taskinfo.
	 */
	private View.OnClickListener rowClickListener = new TaskRowClickListener(this);
	
	Handler messageHandler = new MessageHandler(this);
	Handler resultHandler = new ResultHandler(this);
	/**
	 * 刷新我的页面各个字段
	 */
	private void refreshMinePage() {
		
		
		//刷新用户统计数据
		UserStatsTask statsTask = new UserStatsTask();
		// Sends the saved session id, or an empty string if none is stored. The result goes to
		// MineStatsCallback, which keeps a reference to this activity.
		statsTask.sid = AppPrefs.prefs.getString("sid", "");
		statsTask.execute();
		statsTask.setCallback(new MineStatsCallback(this));
		
		
		//本地刷新余额 
		TrendDao moneyDao  = new TrendDao(context);
		// The trend point fetched with key 6 supplies the balance on this page. A null result
		// leaves the previous balance text unchanged.
		TrendPoint myBonus =moneyDao.getPoint(6);
		if(myBonus != null){
			balanceText.setText(myBonus.value+"元");
		}
		
		//刷新用户ID
		AppPrefs.init(context);
		// The user id comes from preferences and shows as empty text when none has been saved.
		userIdText.setText(AppPrefs.prefs.getString("userid", ""));
		
		
		
		
	}
	/**
	 * 刷新兑换列表（grid view）
	 */
	final void refreshExchangeList() {
		
		//即将获得收入
		IncomeCalculator incomeCalculator = new IncomeCalculator();
		// The income string from IncomeCalculator is shown exactly as returned, after the ￥ sign.
		String bonusMoney = incomeCalculator.calculate(this);
		
		
		//列表数据
		ArrayList items = new ArrayList();
		
		
		
		
		// grid view
		ConfigDao configDao = new ConfigDao(context);
		// This local copy shadows the userConfig field, so the invite amount reflects the config
		// stored at call time rather than the copy read in onCreate.
		UserConfig userConfig= configDao.getConfig();
		// availableBalance is read here but not assigned in this method. A null value shows as
		// ￥0.00.
		if(availableBalance !=null){
			items.add(new MenuItem("账户可用余额","￥"+availableBalance,R.drawable.icon_balance));
		}else{
			items.add(new MenuItem("账户可用余额","￥0.00",R.drawable.icon_balance));
		}
		items.add(new MenuItem("即将获得收入","￥"+bonusMoney,R.drawable.icon_income));
		
		
		if(userConfig != null ) {
			// A missing config, a null inviteMoney or an empty inviteMoney all show the same 2.00
			// figure.
			if(userConfig.inviteMoney ==null || "".equals(userConfig.inviteMoney) ) {
				items.add(new MenuItem("邀请好友各赚","￥2.00",R.drawable.icon_friend));
			}else {
				items.add( new MenuItem("邀请好友各赚","￥"+userConfig.inviteMoney,R.drawable.icon_friend));
			}
			
		}else {
			items.add(new MenuItem("邀请好友各赚","￥2.00",R.drawable.icon_friend));
		}
		if (purchaseAmount != null ) {
			items.add( new MenuItem("购买消费金额","￥"+purchaseAmount,R.drawable.icon_shopping));
			
		}else {
			items.add(new MenuItem("购买消费金额","￥0.00",R.drawable.icon_shopping));
		}
		// The two "null" entries with icon 0 bring the list to six items, the same count
		// initExchangePage starts the grid with.
		items.add(new MenuItem("null","￥0.00",0));
		items.add(new MenuItem("null","￥0.00",0));
		
		
		// setData replaces the grid's list, and notifyDataSetChanged makes the grid redraw with
		// the new figures.
		exchangeGridAdapter.setData(items, true);
		exchangeGridAdapter.notifyDataSetChanged();
	}
	/**
	 * 获取用户的统计数据
	 */
	private void loadUserStats() {
		// Makes the same stats request as refreshMinePage, but the result goes to
		// HomeStatsCallback, so the home page and the mine page each handle stats through their
		// own callback.
		UserStatsTask statsTask = new UserStatsTask();
		statsTask.sid = AppPrefs.prefs.getString("sid", "");
		statsTask.execute();
		statsTask.setCallback(new HomeStatsCallback(this));
		
	}
	/**
	 * Posts an ongoing notification only while the "notification" preference is true, which is
	 * also the default. Tapping it fires an activity intent built from an action string, with
	 * NEW_TASK and CLEAR_TOP set.
	 */
	private void showNotification() {
		AppPrefs.init(this);
		boolean showMessage = AppPrefs.prefs.getBoolean("notification", true);
		
		if(showMessage) {
			Intent intent = new Intent("com.valvitor.jubaoping.activity.MainActivity");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 1);
			String tickerText = "聚宝屏持续为您赚钱";
			Notification notification = new Notification(R.drawable.icon,tickerText,System.currentTimeMillis());
			notification.contentIntent= pi;
			// This assignment replaces any earlier flags instead of OR-ing into them, so
			// FLAG_NO_CLEAR is the only flag set and the notification stays when notifications are
			// cleared.
			notification.flags = Notification.FLAG_NO_CLEAR;
			notification.setLatestEventInfo(getApplicationContext(), "聚宝屏正在运行", tickerText, pi);
			
			NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// Fixed id 5, so each call replaces the same notification instead of adding another
			// one.
			nm.notify(5, notification);
		}
	}
	/**
	 * Two-press exit. While canExit is true, a press shows the toast, starts ExitResetRunnable on
	 * a new thread and clears the flag. The next press while it is false finishes the activity.
	 */
	private void confirmExit() {
		if (canExit) {
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			new Thread(new ExitResetRunnable(this)).start();
			canExit =false;
		}else{
			finish();
		}
	}
	/**
	 * 提交任务领取请求
	 * @param taskId
	 * @param i
	 */
	final void submitTaskAction(int taskId,int i) {
		
		
		// The claim is sent with the stored session id. taskId and i are both passed to
		// RewardClaimCallback, so the response handler knows which task and value the request was
		// for.
		AppPrefs.init(getApplicationContext());
		String sid = AppPrefs.prefs.getString("sid", "");
		RewardClaimTask rewardClaimTask = new RewardClaimTask();
		rewardClaimTask.taskId = taskId;
		rewardClaimTask.sid = sid;
		rewardClaimTask.execute();
		rewardClaimTask.setCallback(new RewardClaimCallback(this, taskId, i));
		
	}
	/**
	 * 切换任务类型
	 * @param v
	 */
	final void switchTaskTab(View v){
		// done_button and task_tab both select mode 1 with the done tab shown white. reward_button
		// selects mode 2 with the colours swapped. Any other view id leaves the mode as it was,
		// but the list is still rebuilt.
		if(v.getId() ==R.id.done_button){
			doneTabText.setTextColor(Color.BLACK);
			doneTabText.setBackgroundColor(Color.WHITE);
			rewardTabText.setTextColor(Color.WHITE);
			rewardTabText.setBackgroundColor(Color.parseColor("#05c1ba"));
			currentTabMode =1;
			
		}else if(v.getId() ==R.id.reward_button){
			doneTabText.setTextColor(Color.WHITE);
			doneTabText.setBackgroundColor(Color.parseColor("#05c1ba"));
			rewardTabText.setTextColor(Color.BLACK);
			rewardTabText.setBackgroundColor(Color.WHITE);
			currentTabMode =2;
		}else if (v.getId() ==R.id.task_tab) {
			doneTabText.setTextColor(Color.BLACK);
			doneTabText.setBackgroundColor(Color.WHITE);
			rewardTabText.setTextColor(Color.WHITE);
			rewardTabText.setBackgroundColor(Color.parseColor("#05c1ba")); 
			currentTabMode =1;
		}
		
		// refreshTaskList reads currentTabMode, so the mode has to be set before this call.
		refreshTaskList();
	}
	/**
	 * 根据前count个列表项的高度设置ListView的高度
	 * @param listView
	 * @param listAdapter
	 * @param count
	 */
	
	final void setListViewHeight(ListView listView,ListItemAdapter listAdapter,int count) {
		// The height is the sum of the measured heights of the first count rows plus one divider
		// height per row. For example, 3 rows of 60 px with 2 px dividers give 180 + 6 = 186.
		// count must not exceed the number of rows the adapter has.
		int totalHeight =0;
		for (int i = 0; i < count; i++) {
			View listItem = listAdapter.getView(i, null, listView);
			System.out.println("listItem:"+listItem);
			
			//这行代码是确保listview能获得高度
			listItem.measure(0, 0);
			System.out.println("listItem:"+listItem);
			totalHeight+=listItem.getMeasuredHeight();
			System.out.println("listItem:"+listItem);
			System.out.println("totalHeight:"+listItem);
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		//在此处加入间隔线的总高度
		params.height  = totalHeight + listView.getDividerHeight() * count;
		listView.setLayoutParams(params);
		System.out.println("listView:"+listView);
		
		
	}
	/**
	 * Must run after setContentView, because the findViewById calls search the activity_main
	 * layout. The four page roots are inflated once and kept in fields, so later tab switches
	 * reuse the same views instead of inflating new ones.
	 */
	private void initViews() {
		
		baseDialog = new Dialog(this, R.style.dialog);
		// baseDialog is given the number picker layout here but is not shown by any code in this
		// activity.
		baseDialog.setContentView(getLayoutInflater().inflate( R.layout.numberpicker_dialog_layout,null));
		
		
		homeView = (View) getLayoutInflater().inflate( R.layout.home_tab_layout,null);
		mainPageView = (View) getLayoutInflater().inflate(R.layout.mainpage_layout, null);
		exchangePageView = (View) getLayoutInflater().inflate(R.layout.exchange_layout, null);
		myPageView = (View) getLayoutInflater().inflate(R.layout.mine_layout, null);
		
		titleText = (TextView) findViewById(R.id.title_text);
		
		
		
		homeTabText = (TextView) findViewById(R.id.home);
		myTabText = (TextView) findViewById(R.id.mine);
		taskTabText = (TextView) findViewById(R.id.task);
		exchangeTabText = (TextView) findViewById(R.id.exchange);
		
		
		
		homeTab = (LinearLayout) findViewById(R.id.main_tab);
		mineTab = (LinearLayout) findViewById(R.id.mine_tab);
		
		taskTab = (LinearLayout) findViewById(R.id.task_tab);
		exchangeTab = (LinearLayout) findViewById(R.id.exchange_tab);
		
		
		
		homeIcon = (ImageView) findViewById(R.id.home_icon);
		taskIcon = (ImageView) findViewById(R.id.task_icon);
		
		exchangeIcon = (ImageView) findViewById(R.id.exchange_icon);
		mineIcon = (ImageView) findViewById(R.id.mine_icon);
		contentContainer = (LinearLayout) findViewById(R.id.content_container);
		
		// Each tab listener keeps a reference to this activity. The page change itself happens in
		// those listener classes.
		mineTab.setOnClickListener(new MineTabClickListener(this));
		homeTab.setOnClickListener(new HomeTabClickListener(this));
		
		taskTab.setOnClickListener(new TaskTabClickListener(this));
		exchangeTab.setOnClickListener(new ExchangeTabClickListener(this));
		
		
	}
	/**
	 * 获取屏幕像素尺寸
	 * @return
	 */
	private int getScreenWidth(){
		// Returns the width in pixels of the default display. The grid adapters and the task tab
		// strip use it to size their cells.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		System.out.println("获取屏幕宽："+screenWidth);
		return screenWidth;
		
	}
	/**
	 * Changes only the title, the icons and the tab text colours: the focused tab gets #a8000f and
	 * the others #212021. switchPage swaps the content. A currentPage outside 1 to 4 changes
	 * nothing.
	 */
	private void updateTabStyle() {
		if(currentPage ==3){
			titleText.setText("我的聚宝屏");
			mineIcon.setImageResource(R.drawable.mine_icon_focused);
			taskIcon.setImageResource(R.drawable.task_icon);
			exchangeIcon.setImageResource(R.drawable.exchange_icon);
			homeIcon.setImageResource(R.drawable.main_icon_unfocused);
			
			homeTabText.setTextColor(Color.parseColor("#212021"));
			myTabText.setTextColor(Color.parseColor("#a8000f"));
			taskTabText.setTextColor(Color.parseColor("#212021"));
			exchangeTabText.setTextColor(Color.parseColor("#212021"));
			
			
		}else if (currentPage ==4){
			titleText.setText("任务管理");
			mineIcon.setImageResource(R.drawable.mine_icon_unfocused);
			taskIcon.setImageResource(R.drawable.task_icon_focused);
			exchangeIcon.setImageResource(R.drawable.exchange_icon);
			homeIcon.setImageResource(R.drawable.main_icon_unfocused);
			
			homeTabText.setTextColor(Color.parseColor("#212021"));
			myTabText.setTextColor(Color.parseColor("#212021"));
			taskTabText.setTextColor(Color.parseColor("#a8000f"));
			exchangeTabText.setTextColor(Color.parseColor("#212021"));
			
			
		}else if (currentPage == 2){
			titleText.setText("兑换商城");
			
			
			mineIcon.setImageResource(R.drawable.mine_icon_unfocused);
			taskIcon.setImageResource(R.drawable.task_icon);
			exchangeIcon.setImageResource(R.drawable.exchange_icon_focused);
			homeIcon.setImageResource(R.drawable.main_icon_unfocused);
			
			homeTabText.setTextColor(Color.parseColor("#212021"));
			myTabText.setTextColor(Color.parseColor("#212021"));
			taskTabText.setTextColor(Color.parseColor("#212021"));
			exchangeTabText.setTextColor(Color.parseColor("#a8000f"));
			
			
			
		}else if (currentPage == 1){
			titleText.setText("主页");
			
			
			mineIcon.setImageResource(R.drawable.mine_icon_unfocused);
			taskIcon.setImageResource(R.drawable.task_icon);
			exchangeIcon.setImageResource(R.drawable.exchange_icon);
			homeIcon.setImageResource(R.drawable.main_icon_focused);
			
			homeTabText.setTextColor(Color.parseColor("#a8000f"));
			myTabText.setTextColor(Color.parseColor("#212021"));
			taskTabText.setTextColor(Color.parseColor("#212021"));
			exchangeTabText.setTextColor(Color.parseColor("#212021"));
		}
	}
	
	/**
	 * Binds the home page held in mainPageView: the income header, the chart container, the
	 * summary grid and the menu list. Needs initViews to have inflated mainPageView first, and
	 * context to be assigned, which onCreate does before calling it.
	 */
	private void initExchangePage() {
		//显示空图表
		emptyChartView = (View) getLayoutInflater().inflate(R.layout.chart_placeholder, null);
		// The constants come from the imported ViewPager.LayoutParams, which inherits WRAP_CONTENT
		// from ViewGroup.LayoutParams. switchPage later reuses these centred params for the wallet
		// chart placeholder.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity =Gravity.CENTER;
		emptyChartView.setLayoutParams(params);
		
		incomeText = (TextView) mainPageView.findViewById(R.id.income_text);
		changeRateText = (TextView) mainPageView.findViewById(R.id.change_rate_text);
		changeArrowImage = (ImageView) mainPageView.findViewById(R.id.arrow_image);
		
		viewMoreText = (TextView) mainPageView.findViewById(R.id.view_more_text);
		
		exchangeGrid = (MyGridView) mainPageView.findViewById(R.id.exchange_grid);
		
		//列表数据
		menuList = (ListView) mainPageView.findViewById(R.id.menu_list);
		
		chartContainer = (FrameLayout) mainPageView.findViewById(R.id.chart_container);
		
		menuAdapter = new ListItemAdapter(context);
		exchangeGridAdapter = new ShopGridAdapter(context,getScreenWidth());
		
		
		
		
		
		// Six starting cells, all ￥0.00, shown until refreshExchangeList fills in the real
		// figures.
		ArrayList items = new ArrayList();
		items.add(new MenuItem("账户可用余额","￥0.00",R.drawable.icon_balance));
		items.add(new MenuItem("即将获得收入","￥0.00",R.drawable.icon_income));
		items.add(new MenuItem("邀请好友各赚","￥0.00",R.drawable.icon_friend));
		items.add(new MenuItem("购买消费金额","￥0.00",R.drawable.icon_shopping));
		
		items.add(new MenuItem("null","￥0.00",0));
		items.add(new MenuItem("null","￥0.00",0));
		exchangeGridAdapter.setData(items, true);
		
		
		//Grid显示
		exchangeGrid.setAdapter(exchangeGridAdapter);
		
		menuList.setAdapter(menuAdapter);
		// A cache colour hint of 0 is transparent, so the list background stays visible while the
		// list scrolls.
		menuList.setCacheColorHint(0);
		
		
		
		exchangeGrid.setOnItemClickListener(new ExchangeGridItemClickListener(this));
		menuList.setOnItemClickListener(new MenuListItemClickListener(this));
		
		viewMoreText.setOnClickListener(new ViewMoreClickListener(this));
		
		
	}
	/**
	 * Binds the mine page. The settings grid uses the id exchange_grid, which also appears in
	 * other page layouts. That causes no clash, because each lookup is limited to its own page
	 * view.
	 */
	private void initMyPage() {
		settingsGrid = (MyGridView) myPageView.findViewById(R.id.exchange_grid);
		userIdText = (TextView) myPageView.findViewById(R.id.user_id_text);
		balanceText = (TextView) myPageView.findViewById(R.id.balance_text);
		userLevelText = (TextView) myPageView.findViewById(R.id.user_level_text);
		accountLayout = (LinearLayout) myPageView.findViewById(R.id.account_layout);
		settingsAdapter = new SettingsAdapter(context,getScreenWidth());
		ArrayList list = new ArrayList();
		ArrayList settingItems = new ArrayList();
		// Nine items with ids 0 to 8. The last two are "null" entries with an empty icon that fill
		// out the grid.
		settingItems.add(new SettingItem(0, "购买历史",R.drawable.icon_shopping_history));
		settingItems.add(new SettingItem(1, "锁屏设置",R.drawable.icon_lockscreen));
		settingItems.add(new SettingItem(2, "意见反馈",R.drawable.icon_feedback));
		settingItems.add(new SettingItem(3, "常见问题",R.drawable.icon_common));
		settingItems.add(new SettingItem(4, "关于聚宝屏",R.drawable.icon_about));
		settingItems.add(new SettingItem(5, "检查更新",R.drawable.icons_update));
		settingItems.add(new SettingItem(6, "账号管理",R.drawable.icons_account));
		settingItems.add(new SettingItem(7, "null",R.drawable.icon_empty));
		settingItems.add(new SettingItem(8, "null",R.drawable.icon_empty));
		
		
		settingsAdapter.setData(settingItems, true);
		
		settingsGrid.setAdapter(settingsAdapter);
		
		
		
		settingsGrid.setOnItemClickListener(new SettingsItemClickListener(this));
		accountLayout.setOnClickListener(new AccountClickListener(this));
	}
	/**
	 * Builds the task area. Its four sub-views go to TabPagerAdapter in the order follow-up tasks,
	 * reward, share and invite, the same order as the tab titles below, and switchPage's selectTab
	 * indices rely on that order. The three row lists are inflated detached, and refreshTaskList
	 * decides which ones to attach.
	 */
	private void initTaskPage() {
		
		taskDao  =new TaskDao();
		//已完成标签页
		taskTabView = (View) getLayoutInflater().inflate(R.layout.task_tab_mine_layout, null);
		inviteTaskView = (View) getLayoutInflater().inflate(R.layout.task_tab_invite_layout, null);
		// 奖励标签页
		rewardTaskView = (View) getLayoutInflater().inflate(R.layout.task_tab_reward_layout, null);
		//分享标签页
		shareTaskView = (View) getLayoutInflater().inflate(R.layout.task_tab_share_layout, null);
		rewardListContainer = (LinearLayout) rewardTaskView.findViewById(R.id.reward_contaner);
		// Creates waitDialog and wires its buttons while the task page is being built.
		initConfirmDialog();
		
		ArrayList taskViews = new ArrayList();
		taskViews.add(taskTabView);
		taskViews.add(rewardTaskView);
		taskViews.add(shareTaskView);
		taskViews.add(inviteTaskView);
		
		
		doneTabText = (TextView) taskTabView.findViewById(R.id.done_button);
		rewardTabText = (TextView) taskTabView.findViewById(R.id.reward_button);
		taskListContainer = (LinearLayout) taskTabView.findViewById(R.id.task_contaner);
		totalMoneyText  = (TextView) taskTabView.findViewById(R.id.total_money_text);

		// finishedTaskList, downloadingTaskList and historyTaskList are separate detached
		// instances of one layout. Each can be attached to taskListContainer independently.
		finishedTaskList = (LinearLayout) getLayoutInflater().inflate(R.layout.task_listview_layout, null);
		historyHeaderView = getLayoutInflater().inflate(R.layout.task_history_header_listitem, null);
		
		downloadingTaskList = (LinearLayout) getLayoutInflater().inflate(R.layout.task_listview_layout, null);
		historyTaskList = (LinearLayout) getLayoutInflater().inflate(R.layout.task_listview_layout, null);
		
		// Three separate "more" rows, because one View can have only one parent and each list may
		// need its own.
		moreTasksRowView = getLayoutInflater().inflate(R.layout.task_more_layout, null);
		moreHistoryRowView = getLayoutInflater().inflate(R.layout.task_more_layout, null);
		moreRewardRowView = getLayoutInflater().inflate(R.layout.task_more_layout, null);
		
		emptyTaskView = getLayoutInflater().inflate(R.layout.no_task_layout, null);
		
		
	
		
		
		
		doneTabText.setOnClickListener(new DoneTabClickListener(this));
		rewardTabText.setOnClickListener(new RewardTabClickListener(this));
		
		moreTasksRowView.setOnClickListener(new MoreTasksClickListener(this));
		
		
		moreHistoryRowView.setOnClickListener(new MoreHistoryClickListener(this));
		moreRewardRowView.setOnClickListener(new MoreRewardClickListener(this));
		
		doneTabText.setTextColor(Color.BLACK);
		doneTabText.setBackgroundColor(Color.WHITE);
		rewardTabText.setTextColor(Color.WHITE);
		rewardTabText.setBackgroundColor(Color.parseColor("#05c1ba"));
		currentTabMode = 1;
		tabPagerAdapter = new TabPagerAdapter(taskViews);
		// The tab strip lives in homeView, the container switchPage shows for page 4.
		taskTabScroll = ((MyTabScrollView) homeView.findViewById(R.id.tab_scroll_view));
		
		taskTabScroll.setup(null, null, new String[]{"后续任务","奖励任务","分享任务","邀请任务"}, getScreenWidth(), tabPagerAdapter, tabSwitchListener);
		
		wechatShareButton = (Button) shareTaskView.findViewById(R.id.share_wechat_btn);
		weiboShareButton =  (Button) shareTaskView.findViewById(R.id.share_weibo_btn);
		qzoneShareButton = (Button) shareTaskView.findViewById(R.id.share_qzone_btn);
		wechatMoneyText = (TextView) shareTaskView.findViewById(R.id.wechat_money_text);
		qzoneMoneyText = (TextView) shareTaskView.findViewById(R.id.qzone_money_text);
		weiboMoneyText = (TextView) shareTaskView.findViewById(R.id.weibo_money_text);
		
		//获取分享内容
		ConfigDao dao = new ConfigDao(getApplicationContext());
		
		
		// When there is no stored config, the share fields stay null, and the share methods then
		// show the "unavailable" toast.
		UserConfig config = dao.getConfig();
		
		
		if(config != null){
			shareUrl = config.shareUrl;
			shareTitle = config.shareTitle;
			shareImageUrl = config.shareImageUrl;
			shareText = config.shareText;
		}
		AppPrefs.init(getApplicationContext());
		String shareToPyqMoney = AppPrefs.prefs.getString("task_pyq_money", "");
		String shareToQzoneMoney = AppPrefs.prefs.getString("task_qzone_money", "");
		String shareToWeiboMoney = AppPrefs.prefs.getString("task_weibo_money", "");
		
		// An empty stored amount leaves the layout's default text in place.
		if(!"".equals(shareToPyqMoney)) {
			wechatMoneyText.setText(shareToPyqMoney+"元");
		}
		if(!"".equals(shareToQzoneMoney)) {
			qzoneMoneyText.setText(shareToQzoneMoney+"元");
		}
		if(!"".equals(shareToWeiboMoney)) {
			weiboMoneyText.setText(shareToWeiboMoney+"元");
		}
		
		qzoneShareButton.setOnClickListener(new QzoneShareClickListener(this));
		weiboShareButton.setOnClickListener(new WeiboShareClickListener(this));
		wechatShareButton.setOnClickListener(new WechatShareClickListener(this));
		
		//邀请页面
		inviteCountText = (TextView) inviteTaskView.findViewById(R.id.people_text);
		inviteMoneyText = (TextView) inviteTaskView.findViewById(R.id.money_text);
		accountIdText = (TextView) inviteTaskView.findViewById(R.id.id_layout);
		inviteTipText = (TextView) inviteTaskView.findViewById(R.id.invite_tip);
		copyLinkText = (TextView) inviteTaskView.findViewById(R.id.copy_link_text);
		// setFlags replaces the whole set of paint flags with the underline flag alone.
		copyLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		inviteButton = (Button) inviteTaskView.findViewById(R.id.invite_button);
		
		//邀请对话框页面
		shareDialogView = getLayoutInflater().inflate(R.layout.confirm_share_layout,null);
		shareConfirmButton = (Button) shareDialogView.findViewById(R.id.share_confirm_btn);
		inviteRuleText = (TextView) shareDialogView.findViewById(R.id.invite_rule);
		
		
		// shareDialog is created here with the confirm-share layout. This method does not show it.
		shareDialog = new Dialog(this,R.style.dialog);
		shareDialog.setContentView(shareDialogView);

		
		copyLinkText.setOnClickListener(new CopyLinkClickListener(this));
		
		shareConfirmButton.setOnClickListener(new ShareConfirmClickListener(this));
		
		inviteButton.setOnClickListener(new InviteClickListener(this));
		
		
		
		
	}
	/**
	 * Binds the wallet page in exchangePageView: the chart container, the balance text, the
	 * withdraw link and a grid of six items.
	 */
	private void initWalletPage() {
		walletGrid = (MyGridView) exchangePageView.findViewById(R.id.exchange_grid);
		walletChartContainer = (FrameLayout) exchangePageView.findViewById(R.id.wallet_chart_container);
		walletBalanceText = (TextView) exchangePageView.findViewById(R.id.wallet_balance_text);
		withdrawText = (TextView) exchangePageView.findViewById(R.id.withdraw_text);
		walletUserIdText = (TextView) exchangePageView.findViewById(R.id.wallet_user_id_text);
		AppPrefs.init(context);
		// The user id is set once here. switchPage does not refresh it for page 2.
		walletUserIdText.setText(AppPrefs.prefs.getString("userid", ""));
		
		walletAdapter = new WalletAdapter(context,getScreenWidth());
		
		walletGrid.setAdapter(walletAdapter);
		
		
		walletItems = new ArrayList();
		// Ids 1 to 6. Items 4 to 6 are "null" entries with an empty icon that pad the grid.
		walletItems.add(new SettingItem(1, "话费充值",R.drawable.icon_call));
		walletItems.add(new SettingItem(2, "支付宝提现",R.drawable.icon_alipay));
		walletItems.add(new SettingItem(3, "银行卡提现",R.drawable.icon_bank));
		walletItems.add(new SettingItem(4, "null",R.drawable.icon_empty));
		walletItems.add(new SettingItem(5, "null",R.drawable.icon_empty));
		walletItems.add(new SettingItem(6, "null",R.drawable.icon_empty));
		
		
		walletAdapter.setData(walletItems, true);
		walletAdapter.notifyDataSetChanged();
		
		walletGrid.setOnItemClickListener(new WalletItemClickListener(this));
		withdrawText.setOnClickListener(new WithdrawClickListener(this));
		
	}
	/**
	 * Draws the home chart only when the trend cache holds exactly 7 points and otherwise shows
	 * the placeholder. It then refreshes the exchange grid and requests more trend data. The
	 * header compares the second-to-last point with the one before it, so the last point does not
	 * affect the rate.
	 */
	private void loadHomeTrend() {
		
		System.out.println("获取主页趋势表数据");
		TrendDao bonusCache = new TrendDao(context);
		ArrayList bonusList = bonusCache.getPoints();
		
		ArrayList points = new ArrayList();
		for (int i = 0; i < bonusList.size(); i++) {
			points.add(((TrendPoint)bonusList.get(i)).label);
		}
		
		
		if(bonusList.size() ==7){
			//顶部文字显示
			incomeText.setText(((TrendPoint)bonusList.get(bonusList.size()-2)).value+"");
			
			
			//计算较前一天的变化比例
			
			
			float todayIncome = ((TrendPoint)bonusList.get(bonusList.size()-2)).value;
			// Index 4 is compared with index 5. For example, yesterday 10 and today 8 give -2 / 10
			// = -0.2, which shows as "-20.00%" with the down arrow.
			float yesterdayIncome = ((TrendPoint)bonusList.get(bonusList.size()-3)).value;
			
			float diff =0.00f ;
			float changeRate = 0.00f; //变化比例
			String rateText = "0.00"; //比例格式
			
			// A zero on either side hides both the arrow and the rate, since a rate relative to
			// zero cannot be computed.
			if(todayIncome ==0 || yesterdayIncome == 0 ){
				//无法比较
				changeArrowImage.setVisibility(View.GONE);
				changeRateText.setVisibility(View.GONE);
				
				
			}else {
				//计算变化比例
				diff = todayIncome - yesterdayIncome;
				// The change in percent. For example, today 12 and yesterday 10 give 0.2, which is
				// formatted as "20.00" followed by a "%" sign.
				changeRate = diff /yesterdayIncome;
				rateText = new DecimalFormat( "######0.00").format(changeRate * 100);
				
				// Equal incomes, a rate of exactly 0, still show the up arrow.
				if(changeRate ==0){
					changeArrowImage.setImageResource(R.drawable.icon_total_up);
				}
				else if(changeRate > 0){
					changeArrowImage.setImageResource(R.drawable.icon_total_up);
				}else if (changeRate < 0){
					
					changeArrowImage.setImageResource(R.drawable.icon_total_down);
				}
				
				changeRateText.setText(rateText+"%");
				
			}
			
			
			// A new chart view is created on each call. The pre-draw listener receives the labels
			// and the points and runs before the chart is first drawn, when its size is known.
			trendChartView =  new TrendChartView(context);
			
			
			
			trendChartView.getViewTreeObserver().addOnPreDrawListener(new HomeChartPreDrawListener(this, points, bonusList));
			// Clearing first keeps the container to a single child, either the chart or the
			// placeholder.
			chartContainer.removeAllViews();
			chartContainer.addView(trendChartView, 0);	
		}else {
			System.out.println("不足7天数据；；"+bonusList.size());
			chartContainer.removeAllViews();
			chartContainer.addView(emptyChartView);
		}
		
		//刷新兑换列表
		refreshExchangeList();
		
		
		// The result is delivered to TrendCallback, which keeps a reference to this activity.
		TrendTask trendTask = new TrendTask();
		trendTask.page = pageIndex;
		trendTask.execute();
		trendTask.setCallback( new TrendCallback(this));
		
	}
	/**
	 * Sends the stored session id and the context with a LoginTask, and LoginCallback handles the
	 * reply. onResume calls it, and so does switchPage for pages 1 and 2.
	 */
	private void loadUserConfig() {
		
		LoginTask loginTask = new LoginTask();
		
		AppPrefs.init(this);
		String sidString = AppPrefs.prefs.getString("sid", "");
		
		loginTask.sid = sidString ;
		loginTask.context = context;
		loginTask.execute();
		loginTask.setCallback(new LoginCallback(this));
	}
	/**
	 * The task gets this activity directly and no callback is set, so the task itself applies the
	 * configuration it fetches.
	 */
	private void fetchAppConfig() {
		//获取配置数据
		AppConfigTask configTask = new AppConfigTask();
		configTask.activity = this;
		configTask.execute();
		
	}
	
	/**
	 * An empty sid shows a toast, opens LogInActivity, finishes this activity and returns false.
	 * Otherwise it returns true.
	 */
	private boolean checkLogin() {
		
		
		boolean result = false;
		//读取sid
		AppPrefs.init(this);
		String sid = AppPrefs.prefs.getString("sid", "");
		
		if("".equals(sid)){
			Toast.makeText(getApplicationContext(), "请重新登录", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this,LogInActivity.class);
			startActivity(intent);
			finish();
		}else{
			result = true;
		}
		return result;
	}
	
	
	/**
	 * The checker is held in a local variable, so the updateChecker field is not assigned here.
	 * UpdateCheckCallback receives the result.
	 */
	final void  checkUpdate() {
		
		UpdateCheckTask updateChecker = new UpdateCheckTask();
		updateChecker.execute();
		updateChecker.setCallback(new UpdateCheckCallback(this));
		
	}
	/**
	 * Both dialogs ignore touches outside them, and onPause dismisses them. The two title texts
	 * use the same id dialog_title_text, but each is looked up in its own layout.
	 */
	private void initDialogs() {
		updateView = getLayoutInflater().inflate(R.layout.update_dialog_layout, null);
		downloadView = getLayoutInflater().inflate(R.layout.download_dialog_layout, null);
		downloadTitleText = (TextView) downloadView.findViewById(R.id.dialog_title_text);
		updateVersionText = (TextView) updateView.findViewById(R.id.dialog_title_text);
		downloadDialog = new Dialog(context, R.style.dialog);
		downloadDialog.setCanceledOnTouchOutside(false);
		updateDialog = new Dialog(context, R.style.dialog);
		updateDialog.setCanceledOnTouchOutside(false);
		downloadDialog.setContentView(downloadView);
		updateDialog.setContentView(updateView);
		updateNowButton = (Button) updateView.findViewById(R.id.update_ok_button);
		updateLaterButton = (Button) updateView.findViewById(R.id.update_cancel_button);
		downloadProgressBar = (ProgressBar) downloadView.findViewById(R.id.progress_bar);
		updateProgressBar = (ProgressBar) updateView.findViewById(R.id.update_bar);
		downloadOkButton = (Button) downloadView.findViewById(R.id.ok_button);
		downloadCancelButton = (Button) downloadView.findViewById(R.id.cancel_button);
		progressText = (TextView) updateView.findViewById(R.id.progress_text);
		
		
		downloadCancelButton.setOnClickListener(new DownloadCancelClickListener(this));
		updateNowButton.setOnClickListener(new UpdateNowClickListener(this));
		updateLaterButton.setOnClickListener(new UpdateLaterClickListener(this));
		downloadOkButton.setOnClickListener(new DownloadOkClickListener(this));
	}
	/**
	 * Used once from onCreate. Unlike switchPage for page 1, it loads no data and leaves the tab
	 * text colours alone.
	 */
	private void showHomeTab() {
		
		
		titleText.setText("主页");
		
		
		mineIcon.setImageResource(R.drawable.mine_icon_unfocused);
		taskIcon.setImageResource(R.drawable.task_icon);
		exchangeIcon.setImageResource(R.drawable.exchange_icon);
		homeIcon.setImageResource(R.drawable.main_icon_focused);
		
		contentContainer.removeAllViews();
		contentContainer.addView(mainPageView);
		
	}
	/**
	 * waitDialog holds the ok/cancel layout and cannot be dismissed by touching outside it.
	 */
	private void initConfirmDialog() {
		confirmDialogView = getLayoutInflater().inflate(R.layout.dialog_layout,null);
		dialogNegativeButton = (Button) confirmDialogView.findViewById(R.id.cancel_button);
		dialogPositiveButton = (Button) confirmDialogView.findViewById(R.id.ok_button);
		waitDialog = new Dialog(this,R.style.dialog);
		waitDialog.setCanceledOnTouchOutside(false);
		waitDialog.setContentView(confirmDialogView);
		dialogNegativeButton.setOnClickListener(new DialogNegativeClickListener(this));
		dialogPositiveButton.setOnClickListener(new DialogPositiveClickListener(this));
		
	}
	/**
	 * Rebuilds the task container for currentTabMode. It first clears all three row lists and the
	 * container, and then attaches only the lists that received rows. If nothing is attached, it
	 * shows the empty placeholder.
	 */
	final void refreshTaskList() {
		int finishedTaskCount =0;
		
		
		//计算收入
		IncomeCalculator incomeCalculator = new IncomeCalculator();
		String bonusMoney = incomeCalculator.calculate(getApplicationContext());
		
		totalMoneyText.setText(bonusMoney+"元");
		
		
		
		//获取任务列表
		taskDao.open(this);
		// The DAO is opened and closed around each query, so no connection stays open between
		// refreshes.
		ArrayList finishedTaskItems = taskDao.getTasks(0);
		taskDao.close();
		
		
		
		//清空各任务列表
		historyTaskList.removeAllViews();
		finishedTaskList.removeAllViews();
		downloadingTaskList.removeAllViews();
		//清空任务容器
		taskListContainer.removeAllViews();
		
		
		//当前为已完成和未完成任务标签
		if(currentTabMode ==1){
			
			
			//任务列表
			if(finishedTaskItems !=null && finishedTaskItems.size()>0){
				for(int i=0;i<finishedTaskItems.size();i++){
					
					
					
					TaskInfo task = (TaskInfo) finishedTaskItems.get(i);
					
					View view = getLayoutInflater().inflate(R.layout.task_listview_item,null);
					TaskRowHolder holder = new TaskRowHolder(this, view);
					
					//从本地读取图片
					String imageUrl = AppPrefs.getImagePath(task.iconUrl);
					File imgFile = new File(imageUrl);
					if(imgFile.exists()){
						
						holder.icon.setImageBitmap(BitmapFactory.decodeFile(imageUrl));
						
					} 
					holder.title.setText(task.name);
					holder.money.setText(task.money+"元");
					// The action button carries the task id, and the whole row carries the
					// TaskInfo. Both use rowClickListener.
					holder.action.setTag(R.id.task_id,((TaskInfo)finishedTaskItems.get(i)).id);
					holder.action.setOnClickListener(rowClickListener);
					
					holder.itemLayout.setTag(R.id.task_taskinfo, task);
					holder.itemLayout.setOnClickListener(rowClickListener);
					
					
					//下载中
					if(task.state ==1){
						System.out.println("加载下载中的任务:"+task.name);
						holder.status.setText("下载中");
						// width and height are set after construction to MATCH_PARENT. The type is
						// the imported ViewPager.LayoutParams.
						LayoutParams params = new LayoutParams();
						params.width = LayoutParams.MATCH_PARENT;
						params.height =LayoutParams.MATCH_PARENT;
						downloadingTaskList.addView(view, params);
						
						LinearLayout divider = new LinearLayout(this);
						
						LayoutParams dividerParams = new LayoutParams();
						dividerParams.width = LayoutParams.MATCH_PARENT;
						// The spacer is an empty 8-pixel LinearLayout added after every row. The
						// height is in raw pixels, not dp.
						dividerParams.height =8;
						
						downloadingTaskList.addView(divider, dividerParams);
					}
					
					//下载完成
					if(task.state == 2){
						System.out.println("加载下载完成的任务:"+task.name);
						holder.status.setVisibility(View.GONE);
						
						
						LayoutParams params = new LayoutParams();
						params.width = LayoutParams.MATCH_PARENT;
						params.height =LayoutParams.MATCH_PARENT;
						finishedTaskList.addView(view, params);
						LinearLayout divider = new LinearLayout(this);
						
						LayoutParams dividerParams = new LayoutParams();
						dividerParams.width = LayoutParams.MATCH_PARENT;
						dividerParams.height =8;
						
						finishedTaskList.addView(divider, dividerParams);
					}
					
					
					
					//安装完成
					if(task.state ==3){
						System.out.println("加载安装完成任务:"+task.name);
						holder.status.setVisibility(View.GONE);
						
						
						
						LayoutParams params = new LayoutParams();
						params.width = LayoutParams.MATCH_PARENT;
						params.height =LayoutParams.MATCH_PARENT;
						finishedTaskList.addView(view, params);
						LinearLayout divider = new LinearLayout(this);
						
						LayoutParams dividerParams = new LayoutParams();
						dividerParams.width = LayoutParams.MATCH_PARENT;
						dividerParams.height =8;
						
						
						finishedTaskList.addView(divider, dividerParams);
					}
					
				}
			}
			
			
			//后续任务
			taskDao.open(this);
			// Reward tasks are added to the same finished list after the task rows, up to
			// taskPageSize rows.
			ArrayList rewardTaskList = taskDao.getRewardTasks(taskPageSize);
			taskDao.close();
			for(int i=0;i<rewardTaskList.size();i++){
				
				RewardTaskInfo taskInfo = (RewardTaskInfo) rewardTaskList.get(i);
				
				View view = getLayoutInflater().inflate(R.layout.task_listview_item,null);
				TaskRowHolder holder = new TaskRowHolder(this, view);
				
				//从本地读取图片
				String imageUrl = AppPrefs.getImagePath(taskInfo.iconUrl);
				File imgFile = new File(imageUrl);
				if(imgFile.exists()){
					
					holder.icon.setImageBitmap(BitmapFactory.decodeFile(imageUrl));
					
				} 
				
				holder.status.setVisibility(View.GONE);
				holder.title.setText(taskInfo.name);
				holder.money.setText(taskInfo.money+"元");
				// Reward rows tag the action with taskInfo.taskId, and the row with
				// reward_taskinfo instead of task_taskinfo. This is what lets the shared listener
				// tell the two row kinds apart.
				holder.action.setTag(R.id.task_id,taskInfo.taskId);
				holder.action.setOnClickListener(rowClickListener);
				
				holder.itemLayout.setTag(R.id.reward_taskinfo, taskInfo);
				holder.itemLayout.setOnClickListener(rowClickListener);
				
				LinearLayout divider = new LinearLayout(this);
						
				LayoutParams params = new LayoutParams();
				params.width = LayoutParams.MATCH_PARENT;
				params.height =8;
						
				finishedTaskList.addView(view);
				finishedTaskList.addView(divider,params);
				
				
				
				
				
				// With taskPageSize 5, the "more" row follows the fifth reward row, at i = 4. It
				// appears only when the DAO returned at least five rows.
				if(i==taskPageSize-1){
					finishedTaskList.addView(moreTasksRowView);
				}
				
				
			}
			//有已完成任务
			if(downloadingTaskList.getChildCount()>1){
				taskListContainer.addView(downloadingTaskList);
			}
			if(finishedTaskList.getChildCount()>1){
				taskListContainer.addView(finishedTaskList);	
			}
			
			// The placeholder appears only when neither list received any child.
			if(finishedTaskList.getChildCount()==0 && downloadingTaskList.getChildCount() ==0){
				LayoutParams params = new LayoutParams();
				params.width = LayoutParams.MATCH_PARENT;
				params.height =LayoutParams.MATCH_PARENT;
				
				taskListContainer.removeAllViews();
				taskListContainer.addView(emptyTaskView, params);   //增添空任务行
			}
			
		}else if (currentTabMode ==2){
			
			
			//获取历史任务
			taskDao.open(this);
			ArrayList finishedTasks = taskDao.getHistoryTasks();
			taskDao.close();
			
			// The header goes in first, so an empty history leaves exactly one child. The check
			// below relies on that.
			historyTaskList.addView(historyHeaderView);
			ArrayList titleList = new ArrayList();
			// Every seen taskId is recorded, and duplicates are counted but get no row. With limit
			// 5 and ids 7, 7, 8, 9, 10, 11, the counts run from 1 to 5. The second 7 is skipped,
			// so rows 7, 8, 9 and 10 are shown, and then the "more" row is added and the loop
			// stops.
			for (int i = 0; i < finishedTasks.size(); i++) {
				boolean found = false;
				for (int j = 0; j < titleList.size(); j++) {
					if (((RewardTaskInfo) finishedTasks.get(i)).taskId == (Integer)titleList.get(j)) {
						found = true;
						break;
					}
					
				}
				titleList.add(((RewardTaskInfo) finishedTasks.get(i)).taskId);
				//重复的任务也计入条数
				finishedTaskCount++;
				
				
				
				
				if(found == true){
					continue;
				}
				
				RewardTaskInfo task = (RewardTaskInfo) finishedTasks.get(i);
				
				View view = getLayoutInflater().inflate(R.layout.task_listview_item,null);
				TaskRowHolder holder = new TaskRowHolder(this, view);
				
				//取缓存图片
					String imageUrl = AppPrefs.getImagePath(task.iconUrl);
				File imgFile = new File(imageUrl);
				if(imgFile.exists()){
					holder.icon.setImageBitmap(BitmapFactory.decodeFile(imageUrl));
				}
				
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
				// task.time is treated as seconds since the epoch and scaled by 1000 to the
				// milliseconds Date expects.
				Date date = new Date(1000l * Long.valueOf(task.time));
				
				String text = simpleDateFormat.format(date);
				holder.status.setText("任务时间："+text);
				
				holder.title.setText(task.name);
				holder.money.setText(task.money+"元");
					
				// History rows tag the action with -1 instead of a real task id.
				holder.action.setTag(R.id.task_id,-1);
				holder.action.setOnClickListener(rowClickListener);
						
				holder.itemLayout.setTag(R.id.reward_taskinfo,task);
				holder.itemLayout.setOnClickListener(rowClickListener);
					
					
					
					
					
				
				LinearLayout divider = new LinearLayout(this);
						
				LayoutParams params = new LayoutParams();
				params.width = LayoutParams.MATCH_PARENT;
				params.height =8;
					
				historyTaskList.addView(view);
				historyTaskList.addView(divider,params);
				
				// When the count reaches the limit, the "more" row is added and the loop breaks.
				// This happens only after a non-duplicate row, because duplicates skip this part.
				if (finishedTaskCount >= completedTaskLimit) {
					
					
					historyTaskList.addView(moreHistoryRowView);
				}
				
				if (finishedTaskCount >= completedTaskLimit) break; //达到显示上限
					
					
				
				
			}
			titleList.clear();
			
			
			//有已完成任务
			if(historyTaskList.getChildCount()>1){
				taskListContainer.addView(historyTaskList);	
			}
			
			if(historyTaskList.getChildCount()==1){
				LayoutParams params = new LayoutParams();
				params.width = LayoutParams.MATCH_PARENT;
				params.height =LayoutParams.MATCH_PARENT;
				
				
				taskListContainer.removeAllViews();
				taskListContainer.addView(emptyTaskView, params);   //增添空任务行
			}

			
			
			
			
			
			
		}
		
		
	}
	/**
	 * Rebuilds the reward container from up to rewardPageSize tasks and skips those of type 3. It
	 * then refreshes the data sync helper.
	 */
	final void refreshRewardList() {
		
		
		//获取奖励任务
		taskDao.open(this);
		ArrayList rewardTaskItems = taskDao.getTasks(rewardPageSize);
		taskDao.close();
		System.out.println("获取奖励任务个数："+rewardTaskItems.size());
		for (int i = 0; i < rewardTaskItems.size(); i++) {
			System.out.println("奖励任务名称："+((TaskInfo) rewardTaskItems.get(i)).name);
		}
		
		//清空奖励容器
		rewardListContainer.removeAllViews();
		
		int rewardCount = 0;
		//任务列表
		for(int i=0;i<rewardTaskItems.size();i++){
			
			TaskInfo task = (TaskInfo) rewardTaskItems.get(i);
			// Skipped tasks do not advance rewardCount, so the "more" row depends only on the rows
			// actually shown.
			if (task.type == 3) continue;
			
			View view = getLayoutInflater().inflate(R.layout.task_reward_row_layout,null);
			TaskRowHolder holder = new TaskRowHolder(this, view);
			
			//从本地读取图片
			String imageUrl = AppPrefs.getImagePath(task.iconUrl);
			File imgFile = new File(imageUrl);
			if(imgFile.exists()){
				
				holder.icon.setImageBitmap(BitmapFactory.decodeFile(imageUrl));
				
			}else {
				
				// Unlike refreshTaskList, a missing cached icon is loaded from its URL through
				// ImageLoader.
				ImageLoader.getInstance().display(task.iconUrl,holder.icon,0,0);
			}
			holder.title.setText(task.name);
			holder.money.setText(task.money+"元");
			holder.action.setTag(R.id.task_id,((TaskInfo)rewardTaskItems.get(i)).id);
			holder.action.setOnClickListener(rowClickListener);
			
			holder.itemLayout.setTag(R.id.task_taskinfo, task);
			holder.itemLayout.setOnClickListener(rowClickListener);
			
			
			LayoutParams params = new LayoutParams();
			params.width = LayoutParams.MATCH_PARENT;
			params.height =LayoutParams.MATCH_PARENT;
			
			rewardListContainer.addView(view, params);
			
			LinearLayout divider = new LinearLayout(this);
			
			LayoutParams dividerParams = new LayoutParams();
			dividerParams.width = LayoutParams.MATCH_PARENT;
			dividerParams.height =8;
			
			rewardListContainer.addView(divider, dividerParams);
			// With rewardPageSize 5, the "more" row follows the fifth row shown. If the DAO
			// returns exactly 5 tasks and one of them is type 3, only 4 rows appear and no "more"
			// row is added.
			if (rewardCount == rewardPageSize-1) {
				rewardListContainer.addView(moreRewardRowView);
			}
			rewardCount++;
			
			
		}
		
		// The sync helper is refreshed after every rebuild of the reward list.
		DataSyncHelper syncHelper = new DataSyncHelper(context);
		syncHelper.refresh();
	}

	/**
	 * Shares a web page to WeChat Moments, and only when shareUrl is set. The title is shareText,
	 * or a fixed text if that is empty. The image is read from a fixed path on external storage.
	 */
	@SuppressLint("SdCardPath")
	final void shareToWechat() {
		
		if(shareUrl !=null && !shareUrl.equals("")){
			ShareSDK.initSDK(context);
			AppPrefs.init(context);
			
			String userId = AppPrefs.prefs.getString("userid", "");
			
			WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
			
			
			if(shareText !=null && !"".equals(shareText)){
				sp.setTitle(shareText);
				
			}else{
				sp.setTitle("聚宝屏全球最火爆的赚钱锁屏软件！");
			}
			// The link is shareUrl with the user id appended directly. For example, "abc" and "42"
			// give "abc42", and an empty id leaves the bare URL.
			sp.setUrl(shareUrl+userId);
			
			sp.setImagePath("/sdcard/share.png");
			sp.setShareType(Platform.SHARE_WEBPAGE);
			
			Platform weixing = ShareSDK.getPlatform(WechatMoments.NAME);
			weixing.share(sp);
			weixing.setPlatformActionListener(new WechatShareListener(this));
			
			
		}else{
			Toast.makeText(getApplicationContext(), "分享功能暂时不可用", Toast.LENGTH_SHORT).show();
		}
		
		
		
		
		
		
	}

	/**
	 * Shares to Qzone, and only when shareUrl is set. The title, text and image each come from the
	 * stored config when it is non-empty, and fall back to fixed values otherwise. The title link
	 * and the site link are both shareUrl plus the user id.
	 */
	final void shareToQzone(){
		
		
		if(shareUrl !=null && !shareUrl.equals("")){

			ShareSDK.initSDK(context);
			AppPrefs.init(context);
			String userId = AppPrefs.prefs.getString("userid", "");
			
			QZone.ShareParams sp = new QZone.ShareParams();
			
			if(shareTitle !=null && !shareTitle.equals("")){
				sp.setTitle(shareTitle);
			}else{
				sp.setTitle("用软件也能赚钱");
			}
			sp.setTitleUrl(shareUrl+userId);
			
			if(shareText !=null && !"".equals(shareText)){
				sp.setText(shareText);
				
			}else{
				sp.setText("聚宝屏全球最火爆的赚钱锁屏软件！");
			}
			
			
			
			if(shareImageUrl !=null && !"".equals(shareImageUrl)){
				sp.setImageUrl(shareImageUrl);
			}else{
				sp.setImageUrl("http://203.0.113.10/images/share.jpg");
			}
			
			sp.setSite("聚宝屏");
			sp.setSiteUrl(shareUrl+userId);
			
			Platform qzone = ShareSDK.getPlatform(QZone.NAME);
			qzone.share(sp);
			qzone.setPlatformActionListener(new QzoneShareListener(this));
		}else{
			Toast.makeText(getApplicationContext(), "分享功能暂时不可用", Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * Unlike the other two share methods, it initialises the SDK and reads the user id before
	 * checking shareUrl.
	 */
	@SuppressLint("SdCardPath")
	final void shareToWeibo() {
		
	
		ShareSDK.initSDK(context);
		AppPrefs.init(context);
		
		String userId = AppPrefs.prefs.getString("userid", "");
		
		// Like the WeChat and Qzone paths, no share is made before shareUrl has loaded.
		if(shareUrl ==null || shareUrl.equals("")){
			Toast.makeText(getApplicationContext(), "分享功能暂时不可用", Toast.LENGTH_SHORT).show();
			return;
		}
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		
		
		if(shareText !=null && !"".equals(shareText)){
			System.out.println("微博分享标题："+shareText);
			// The link is appended to the post text, and also set as the share URL.
			sp.setText(shareText+shareUrl+userId);
		}else{
			sp.setText("聚宝屏全球最火爆的赚钱锁屏软件！"+shareUrl+userId);
		}
		sp.setUrl(shareUrl+userId);
		sp.setImagePath("/sdcard/share.png");
		sp.setShareType(Platform.SHARE_WEBPAGE);
		
		
		Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		weibo.share(sp);
		weibo.setPlatformActionListener(new WeiboShareListener(this));
		
		
		
		
	}
	/**
	 * Each call starts BackgroundRunnable on a new thread. Nothing here prevents two runs at the
	 * same time.
	 */
	@SuppressLint("SimpleDateFormat")
	final void runBackgroundTask() {
		new Thread(new BackgroundRunnable(this)).start();
		
		
	}
	/**
	 * Labels each share button from the time since its last share. For example, with shareInterval
	 * 3600 s and the last share 30 minutes ago, 1,800,000 ms is not above 3,600,000 ms, so the
	 * button reads "已分享". A stored time of 0 makes any positive interval pass.
	 */
	@SuppressLint("SimpleDateFormat")
	final void updateShareButtons() {
		AppPrefs.init(context);
		
		lastQzoneShareTime = AppPrefs.prefs.getLong("SHARE_TO_QZONE_LONG", 0);
		lastWeiboShareTime = AppPrefs.prefs.getLong("SHARE_TO_WEIBO_LONG", 0);
		lastWechatShareTime = AppPrefs.prefs.getLong("SHARE_TO_WECAT_LONG", 0);
		
		if(userConfig !=null){
			qzoneShareAllowed = (System.currentTimeMillis() - lastQzoneShareTime)>userConfig.shareInterval *1000;
			weiboShareAllowed = (System.currentTimeMillis() - lastWeiboShareTime)>userConfig.shareInterval *1000;
			wechatShareAllowed = (System.currentTimeMillis() - lastWechatShareTime) >userConfig.shareInterval *1000;
		}else{
			System.out.println("获取配置文件为空");
		}
		
		// These flags are set in this method only when userConfig is present. Otherwise the labels
		// reflect whatever values the flags already hold.
		if(qzoneShareAllowed){
			qzoneShareButton.setText("分享");
		}else{
			qzoneShareButton.setText("已分享");
		}
		if(weiboShareAllowed){
			weiboShareButton.setText("分享");
		}else{
			weiboShareButton.setText("已分享");
		}
		if(wechatShareAllowed){
			wechatShareButton.setText("分享");
		}else{
			wechatShareButton.setText("已分享");
		}
		
	}

	/**
	 * Shows the user id, requests account info through AccountInfoCallback, and fills the invite
	 * rule and the invite tip from userConfig when those values are non-empty.
	 */
	final void refreshAccountInfo() {
		AppPrefs.init(this);
		String userId = AppPrefs.prefs.getString("userid", "");
		accountIdText.setText(userId);
		
		AccountInfoTask accountInfoTask = new AccountInfoTask();
		AppPrefs.init(this);
		accountInfoTask.sid = AppPrefs.prefs.getString("sid", "");
		accountInfoTask.execute();
		accountInfoTask.setCallback(new AccountInfoCallback(this));
		
		
		
		// userConfig stays null until the first configuration has been fetched.
		if(userConfig != null && userConfig.inviteRule !=null && !"".equals(userConfig.inviteRule)){
			// Html.fromHtml(...).toString() keeps only the rule's text, because converting the
			// styled result to a plain string drops its formatting.
			String fromHtml = Html.fromHtml(userConfig.inviteRule).toString();
			inviteRuleText.setText(fromHtml);
		}
		if(userConfig != null && userConfig.inviteMoney !=null && !"".equals(userConfig.inviteMoney)){
			inviteTipText.setText(userConfig.inviteMoney);
		}
		
	}
	/**
	 * Read by refreshExchangeList. No code in this activity assigns it.
	 */
	String availableBalance;
	
	/**
	 * Bound to the update dialog's progress text in initDialogs.
	 */
	TextView progressText;
	
	/**
	 * Does nothing while currentPage is -1. Returning from an app detail page forces the task page
	 * and its first sub-tab, and clears the flag both here and in the application store, so the
	 * next resume leaves the page alone. Every other resume reloads the current page.
	 */
	final void handleAppDetailReturn() {
		if(currentPage !=-1){
			System.out.println("fromAppDetail："+fromAppDetail);
			if(fromAppDetail ==true){
				currentPage =4;
				pendingTabIndex =3;
				fromAppDetail =false;
				app.putData("fromAppDetail",false);
			}
			updateTabStyle();
			switchPage();
		}
	
	
}
	/**
	 * Shows the page for currentPage and loads its data. For page 4, pendingTabIndex 3 and 4 also
	 * rebuild their list, while 5 and 6 only select the tab. Any other value selects no tab, but
	 * homeView is still shown.
	 */
	private void switchPage() {
		if(currentPage ==1){
			
			//加载主页数据
			loadHomeTrend();
			loadUserConfig();
			loadUserStats();
			contentContainer.removeAllViews();
			contentContainer.addView(mainPageView);
		}else if (currentPage == 4){
			if(pendingTabIndex ==6){
				taskTabScroll.selectTab(3);
				
			}else if(pendingTabIndex == 5){
				taskTabScroll.selectTab(2);
			}else if (pendingTabIndex ==4){
				refreshRewardList();
				taskTabScroll.selectTab(1);
			}else if (pendingTabIndex ==3){
				taskTabScroll.selectTab(0);
				refreshTaskList();
			}
			contentContainer.removeAllViews();
			contentContainer.addView(homeView);
		}else if (currentPage == 3){
			
			contentContainer.removeAllViews();
			contentContainer.addView(myPageView);
			
			refreshMinePage();
		}else if (currentPage == 2){
			//获取趋势表数据
			walletChartContainer.removeAllViews();
			TrendDao bonusCache = new TrendDao(context);
			ArrayList bonusList = bonusCache.getPoints();
			
			ArrayList points = new ArrayList();
			for (int i = 0; i < bonusList.size(); i++) {
				points.add(((TrendPoint)bonusList.get(i)).label);
			}
			
			
			// Unlike the home chart, which needs exactly 7 points, the wallet chart is drawn for
			// any non-empty cache.
			if(bonusList.size() >0){
				trendChartView = new TrendChartView(context);
				trendChartView.getViewTreeObserver().addOnPreDrawListener(new WalletChartPreDrawListener(this, points, bonusList));
				walletChartContainer.removeAllViews();
				walletChartContainer.addView(trendChartView);
				
			}else{
				walletChartContainer.removeAllViews();
				// A fresh placeholder is inflated each time and given emptyChartView's centred
				// params. For that reason initExchangePage must have run before this line.
				walletChartContainer.addView(getLayoutInflater().inflate(R.layout.chart_placeholder, null), emptyChartView.getLayoutParams());
			}
			contentContainer.removeAllViews();
			
			contentContainer.addView(exchangePageView);
			
			loadUserConfig();
			
		}
	}
	/**
	 * The order matters here: context must be assigned before the init methods, setContentView
	 * must come before initViews, and currentPage is set to 1 only after the pages exist.
	 */
	@Override
	@SuppressLint("UseSparseArrays")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//1，获取内存存储
		app = (MyApplication) getApplication();
		
		// Finishes any registration, login or lock screen activity stored under these keys. The
		// entries stay in the store.
		if (((Activity) app.getData("Register")) != null) {
			((Activity) app.getData("Register")).finish();
			
		}
		if (((Activity) app.getData("SetPassWordActivity")) != null) {
			((Activity) app.getData("SetPassWordActivity")).finish();
			
		}
		if (((Activity) app.getData("RegisterDetailActivity")) != null) {
			((Activity) app.getData("RegisterDetailActivity")).finish();
			
		}
		if (((Activity) app.getData("LogInActivity")) != null) {
			((Activity) app.getData("LogInActivity")).finish();
			
		}if (((Activity) app.getData("LockScreenActivity")) != null) {
			((Activity) app.getData("LockScreenActivity")).finish();
			
		}
		
		AppPrefs.init(this);
		AppPrefs.prepare(this);
		AppPrefs.setup();
		
		//读取用户配置
		ConfigDao dao = new ConfigDao(this);
		
		// The stored config is refreshed before userConfig is read at the end of this method.
		dao.refresh();
		
		TrendDao bonusCache = new TrendDao(this);
		// New earnings data is fetched only when the trend cache is empty.
		if(bonusCache.getPoints().size() ==0 ){//无收入数据
			//马上获取新的收益收据
			bonusCache.fetch();
		}
		fetchAppConfig();
		
		
		
		// Calls above this line pass this directly, because the context field is still null until
		// here.
		context = this;
		setContentView(R.layout.activity_main);
		initViews();
		initExchangePage();
		initTaskPage();
		
		initWalletPage();
		initMyPage();
		initDialogs();
		
		
		//开启自启服务
		boolean isRunning = AppPrefs.isServiceRunning(this, "com.valvitor.jubaoping.service");
		// The service is started only when the running check reports false, so returning to this
		// screen does not start it again.
		if(!isRunning){
			Intent service = new Intent(this,LockScreenService.class);
			startService(service);
		}
		
		
		//初始化视图
		showHomeTab();
		new DataSyncHelper(this).start();
		
		canExit = true;
		updateCheckPending = true;
		currentPage = 1;
		// userConfig is read after the init methods, so initTaskPage and initExchangePage use
		// their own DAO reads rather than this field.
		userConfig = new ConfigDao(getApplicationContext()).getConfig();  //获取分享参数
		
		showNotification();
		
	}
	@Override
	protected void onDestroy() {
		// Asks the runtime for a garbage collection before normal teardown.
		System.gc();
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key always goes through the two-press exit in confirmExit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
		}
		// Only back is reported as handled; other keys go on to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Clears the visibility flag when the screen leaves the foreground.
		isVisible = false;
		
		// Both dialogs are dismissed so that neither is still showing on a paused window.
		if(updateDialog !=null){
			updateDialog.dismiss();
		}
		if(downloadDialog !=null){
			downloadDialog.dismiss();
		}
		
		// 统计时长
		com.analytics.agent.StatsAgent.onPause(this);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		
		// Re-arms the two-press exit, so a first back press after returning only warns.
		canExit = true;
		
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// ResumeRunnable runs on a new thread on every resume.
		new Thread( new ResumeRunnable(this)).start();
		
		
		if(app.getData("fromAppDetail") !=null ){
			// The stored value is cast to Boolean, the type handleAppDetailReturn writes back.
			fromAppDetail = (Boolean) app.getData("fromAppDetail");
			System.out.println("fromAppDetail:"+fromAppDetail);
		}
		
		
		canExit = true;
		resumed = true;
		// The return value is not used. If the session is missing, the login screen opens and
		// finish is requested, but the rest of this method still runs.
		checkLogin();
		AppPrefs.init(getApplicationContext());
		
		// A false preference skips the check once and resets the preference to true, so the next
		// resume checks again.
		if(AppPrefs.prefs.getBoolean("IS_CHECKUPDATE_IN_MAINACTIVITY", true)) {
			checkUpdate();
		}else {
			updateCheckPending = false;
			AppPrefs.prefs.edit().putBoolean("IS_CHECKUPDATE_IN_MAINACTIVITY", true).commit();
		}
		loadUserConfig();
		
		//统计时长
		com.analytics.agent.StatsAgent.onResume(this);
		
		// Runs last, so the fromAppDetail value read above is applied when the current page is
		// reloaded.
		handleAppDetailReturn();
	
	}
	
	
	
	
	
}

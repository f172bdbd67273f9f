/*
 * Task page for one ad, whose AdInfo is read from the application's "AD" value on each resume.
 * updateAdState shows the cached description HTML, or loads the ad URL, and sets the action button
 * from install and download state. onDownloadFinished moves state to install, open or retry,
 * stores finished and packageName through AdDao and signals handler. scheduleAd stores the ad
 * under "AD", schedules an alarm, resets two counters and starts an AdMonitor. A background
 * AdRefreshRunnable is started on each resume, and paused flips to true on stop.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.control.AdMonitor;
import com.valvitor.jubaoping.control.AlarmScheduler;
import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.AdInstallFeedbackTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 任务页面
 * 一个广告的详细信息
 */
public class AppDetailActivity extends Activity {
	
	//UI相关
	boolean paused = false;
	boolean running = false;
	WebView descWebView;
	ProgressBar progressBar;
	TextView statusText;
	Button actionButton;
	private Button cancelButton;
	private TextView titleText;
	private ImageView backButton;
	private ImageView shareButton;
	private ImageView favoriteButton;
	private View dialogView;
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new AppDetailProgressHandler(this);
	/**
	 * When set, onDownloadFinished sends it message 1 after saving the ad's state, so other pages
	 * can refresh.
	 */
	Handler handler;
	
	//AdInfo对象
	AdInfo ad;
	//全局对象
	MyApplication app;

	//等待对话框
	private Dialog waitDialog;

	//0: 开始下载  1:已下载但未安装 2. 已安装。
	int state = 0;
	boolean started = false;
	
	/**
	 * Both point at this activity from onCreate on; scheduleAd passes context to the scheduler and
	 * preferences.
	 */
	Context context;
	Activity activity;
	
	/************************************************************************
     * 功能：根据 AdInfo ad 数据，刷新界面元素。
     ***********************************************************************/
    private void updateAdState(AdInfo ad) {
		//设置标题文字大小
		int titleSize = (int)this.getResources().getDimension(R.dimen.title_text_size);
		// Titles over 5 characters get an explicit pixel size from title_text_size; for example a
		// 6-character title is resized, while a 5-character one keeps the layout's size.
		if(ad.title.length() > 5) {
			titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
			titleText.setText(ad.title);
		}
		else {
			titleText.setText(ad.title);
		}
		// The description HTML is cached in a file whose path is derived from ad.url; if it is
		// missing, an empty file is created before reading.
		File htmlFile = new File(AppUtils.getAdHtmlPath(ad.url));
		try {
			//页面文件不存在则先创建
			if(!htmlFile.exists()) {
				htmlFile.createNewFile();
			}
			InputStream in = new FileInputStream(htmlFile);
			//载入页面
			byte[] b = AppUtils.readAllBytes(in);
			// When readAllBytes returns null, the page comes from ad.url instead of the cached
			// file.
			if(b == null) {
				descWebView.loadUrl(ad.url);
			}
			else {
				// The bytes are decoded with the platform default charset, while the WebView is
				// told the content is utf-8.
				String content = new String(b);
				if(content != null) {
					descWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
				}
			}
		}
		//读取失败时直接载入网页
		 catch (FileNotFoundException e) {
			e.printStackTrace();
			descWebView.loadUrl(ad.url);
		} 
		 catch (IOException e) {
			e.printStackTrace();
			descWebView.loadUrl(ad.url);
		}
		// finished == 4 with the app present only shows 打开. The branch below sets finished to 3
		// and sends an AdInstallFeedbackTask when it first finds the app installed.
		if(ad.packageName != null && ad.finished == 4  && AppUtils.isAppInstalled(this, ad)){
			
			ad.enabled = true;
			state = 2;
			actionButton.setText("打开");
			actionButton.setVisibility(View.VISIBLE);
			
			if(waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
		}
		else {
			// An APK at the expected path counts as downloaded only when finished is also 2.
			String filename = AppUtils.findApkFile(ad);
			File file = new File(filename);
			//如果有包名，则只检查是否已经安装过了
			if(ad.packageName != null) {
				//如果已经安装，则直接显示打开	
				if(AppUtils.isAppInstalled(this, ad)) {
					ad.enabled = true;
					
					state = 2;
					actionButton.setText("打开");
					actionButton.setVisibility(View.VISIBLE);
					ad.finished = 3;
					//汇报安装成功
					AdInstallFeedbackTask task = new AdInstallFeedbackTask();
					task.adsId = ad.adId;
					AppUtils.initPreferences(this);
					task.sessionId = AppUtils.preferences.getString("sid", "");
					task.execute();
					task.setListener(new AdInstallFeedbackCallback(this));
					
				}
				//如果没有安装，检测是否已下载，如果已下载直接显示"安装"
				else {
					// Example: the APK exists and finished is 2 but the app is not installed,
					// giving state 1 and an 安装 button with the progress views hidden.
					if(file.exists() && ad.finished == 2) {
						progressBar.setVisibility(View.INVISIBLE);
						statusText.setVisibility(View.INVISIBLE);
						
						actionButton.setVisibility(View.VISIBLE);
						actionButton.setText("安装");
						state = 1;
					}
				}
			}
			else {
				// Without a package name, a downloaded APK shows 安装 and finished 0 shows 下载 with
				// progress reset; other finished values leave the button as it was.
				if(file.exists() && ad.finished == 2) {
					actionButton.setText("安装");
					actionButton.setVisibility(View.VISIBLE);
					state = 1;
				}
				else if(ad.finished == 0) {
					
					actionButton.setText("下载");
					progressBar.setProgress(0);
					statusText.setText("");
					actionButton.setVisibility(View.VISIBLE);
					state = 0;
				}
			}
			// In this branch the dialog is dismissed unconditionally; onCreate builds it before
			// any resume can reach here.
			waitDialog.dismiss();
		}
	}
    
    /**************************************************************************
     * 功能：根据当前广告数据来设置按钮状态信息
     ***************************************************************************/
    private void refreshAd() {
    	// A missing "AD" value leaves the page unchanged.
    	if(ad == null) {
    		return;
    	}
    	// The logo download is started before the buttons are refreshed from the ad's state.
    	AppUtils.startLogoDownload(ad);
    	//更新广告状态
    	updateAdState(ad);
    }
    
    /********************************************************************************
     * 功能：本地下载完成
     ********************************************************************************/
    final void onDownloadFinished() {
    	//下载完毕，显示安装按钮
    	String filename = AppUtils.findApkFile(ad);
		// The package name is read from the downloaded APK so the install check below can use it.
		File file = new File(filename);
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("");
		statusText.setVisibility(View.INVISIBLE);
		
		if(file.exists()) {		
			//获得文件的PackageName
			ad.packageName = AppUtils.getApkPackageName(this, ad);
			
			// Three outcomes: installed gives state 2, finished 3 and 打开; downloaded but not
			// installed gives state 1, finished 2 and 安装; no file gives state 0, finished 0 and
			// 下载.
			if(AppUtils.isAppInstalled(this, ad)) {		
				state = 2;
				ad.finished = 3;
				progressBar.setVisibility(View.INVISIBLE);
				statusText.setVisibility(View.INVISIBLE);
				actionButton.setText("打开");
				actionButton.setVisibility(View.VISIBLE);
				Toast.makeText(this, "检测已经安装，请点击打开", Toast.LENGTH_SHORT).show();
			}
			else {
				state = 1;
				ad.finished = 2;
				progressBar.setVisibility(View.INVISIBLE);
    			statusText.setVisibility(View.INVISIBLE);
				actionButton.setText("安装");
				actionButton.setVisibility(View.VISIBLE);
				Toast.makeText(this, "下载成功，请点击安装", Toast.LENGTH_SHORT).show();
			}
		}
		else {
			Toast.makeText(this, "下载失败,请点击重新下载", Toast.LENGTH_SHORT).show();
			state = 0;
			progressBar.setVisibility(View.INVISIBLE);
			statusText.setVisibility(View.INVISIBLE);
			actionButton.setText("下载");
			actionButton.setVisibility(View.VISIBLE);
			ad.finished = 0;
		}	
		//保存广告状态到数据库
		ContentValues values = new ContentValues();
		values.put("finished", ad.finished);
		values.put("packageName", ad.packageName);
		//更新AdInfo表中的数据
		AdDao dao = new AdDao();
		dao.open(this.getApplicationContext());
		dao.updateAd(ad,values);
		dao.close();
		//通知其他页面
		if(handler != null) {
			handler.sendEmptyMessage(1);
		}	
    }
    
    /*******************************************************************************
     * 功能：开启游戏时间监控
     */
     final void scheduleAd(AdInfo ad) {
    	AdMonitor monitor = null;
    	// Falls back to 600 when the app has been installed before and taskState is neither 4 nor 5.
    	// Example: activated 0 and needTime 180 gives 180. activated 2 with taskState 5 gives
    	// qdTime. taskState 3 gives 600.
    	int alarmTs = 600;
		if(ad.activated == 0) {
			alarmTs =  ad.needTime;
		}
		else if(ad.taskState == 4) {
			alarmTs =  ad.nextTime;
		}
		else if(ad.taskState == 5) {	
			alarmTs =  ad.qdTime;
		}
		//保存广告信息，以便监控任务使用
		((MyApplication)getApplication()).putValue("AD", ad);
		//安排广告任务
		AlarmScheduler.getInstance().scheduleAds(context, alarmTs, ad);
		AppUtils.initPreferences(context);
		// Both counters start from 0 for each newly scheduled ad, each in its own committed edit.
		AppUtils.preferences.edit().putInt("ALARM_COUNT", 0).commit();
		AppUtils.preferences.edit().putInt("ACTIVE_COUNT", 0).commit();

		// The threshold uses the same choice as alarmTs but has no 600 fallback; if no case
		// matches, it keeps the value AdMonitor itself sets.
		monitor = new AdMonitor(this);
		//游戏监听
		if(ad.activated == 0) {
			monitor.threshold = ad.needTime;
		}
		else if(ad.taskState == 4) {
			monitor.threshold = ad.nextTime;
		}
		else if(ad.taskState == 5) {	
			monitor.threshold = ad.qdTime;
		}
		monitor.ad = ad;
		monitor.start();
		monitor.setListener(new AppDetailPurchaseListener(this, ad));
	
    }
    
    /*********************************************************************************
     * 初始化UI
     */
    private void initViews() {
    	backButton = (ImageView)findViewById(R.id.common_back_btn);
    	// The share listener is attached to the common_userid_btn view.
    	shareButton = (ImageView)findViewById(R.id.common_userid_btn);
    	titleText = (TextView)findViewById(R.id.app_detail_title_text);
    	favoriteButton = (ImageView)findViewById(R.id.app_detail_collection_btn);
    	actionButton =  (Button)findViewById(R.id.app_detail_down_btn);
    	cancelButton = (Button)findViewById(R.id.app_detail_cancel_btn);
    	descWebView = (WebView)findViewById(R.id.app_detail_description_webview);
    	progressBar = (ProgressBar)findViewById(R.id.app_detail_down_progress);
    	statusText = (TextView)findViewById(R.id.app_detail_process_text);
    	
    	//更新显示UI
    	progressBar.setVisibility(View.GONE);
    	statusText.setVisibility(View.GONE);
    	actionButton.setVisibility(View.VISIBLE);
    	
    	//收藏按钮
    	favoriteButton.setOnClickListener(new FavoriteClickListener(this));
    	//分享按钮
    	shareButton.setOnClickListener(new ShareClickListener(this));
    	//后退按钮
    	backButton.setOnClickListener(new BackClickListener(this));
    	//开始监听按钮
    	actionButton.setOnClickListener(new ActionClickListener(this));
    	//取消下载按钮
    	cancelButton.setOnClickListener(new CancelClickListener(this));
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.activity_app_detail);
		
		context = this;
		activity = this;
		AppUtils.initPreferences(this);
		app= ((MyApplication)getApplication());
		// Registers this activity in the application store under "AppDetailActivity" so other code
		// can reach it.
		app.putValue("AppDetailActivity", this);
		// The wait dialog is built once here, and updateAdState dismisses it.
		waitDialog = new Dialog(this, R.style.dialog); 
		dialogView = getLayoutInflater().inflate(R.layout.loading_layout, null);
		waitDialog.setContentView(dialogView);
		//初始化UI
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Back returns to MainActivity with "fromAppDetail" set to true in the application
			// store, then finishes this page.
			Intent intent = new Intent(this, MainActivity.class);
			app.putValue("fromAppDetail", true);
			startActivity(intent);
			finish();
		}
		// Only back is consumed; other keys go on to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		//从全局变量中得到AD对象
		ad = (AdInfo)((MyApplication)getApplication()).getValue("AD");
		refreshAd();
		paused = false;
		// paused is cleared before each new refresh thread starts; onStop sets it to true again.
		new Thread(new AdRefreshRunnable(this)).start();
		
		// This page is reported to analytics under the name "SplashScreen".
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onStop() {
		 super.onStop();
		 paused = true;
	}
	
}

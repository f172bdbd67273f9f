/*
 * Startup screen that routes the user on launch. onCreate sets the check-in flag from the stored
 * session id, refreshes config, opens and closes the ad database, and sends first-time users to
 * the guide; otherwise it shows the loading dialog and runs an update check. The check's result
 * either opens the main screen or picks between the ad dialog and a retry state. A worker thread
 * posts message 1 each second while shouldWait holds, and the handler counts those ticks to choose
 * between the ad dialog and a failure state.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.g;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.control.ConfigLoader;
import com.valvitor.jubaoping.control.FileDownloadTask;
import com.valvitor.jubaoping.control.UpdateChecker;
import com.valvitor.jubaoping.control.UpdateResultListener;
import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.VersionUpdateTask;

/** 开机画面，加载完成后将进入主程序*/
public class Splash extends Activity{
	TextView adSkipText;
	TextView loadingText;
	
	private View adView,loadingView;
	Dialog loadingDialog,adDialog;
	ProgressBar loadingBar;
	ProgressBar adProgressBar;
	private Button retryButton;
	private Button adSkipButton;
	private Button adCloseButton;
	private Button enterButton;
	
	VersionUpdateTask versionTask;
	FileDownloadTask updateDownload;
	Activity activity;
	
	/**
	 * While true the worker keeps ticking and the handler treats the load as pending; when false,
	 * the next tick before the fourth shows the ad dialog.
	 */
	boolean shouldWait = true;
	/**
	 * Read when the update check finds no update: true shows the ad dialog, false the retry state.
	 */
	boolean adLoaded = false;
	
	private void initViews() {
		adView = this.getLayoutInflater().inflate(R.layout.layout_ad,null);
		loadingView = this.getLayoutInflater().inflate(R.layout.layout_loading,null);
		
		adSkipText = (TextView) adView.findViewById(R.id.loading_text);
		loadingText = (TextView) loadingView.findViewById(R.id.loading_text);
		
		loadingDialog = new Dialog(this,R.style.dialog_without_title);
		loadingDialog.setCanceledOnTouchOutside(false);
		adDialog = new Dialog(this,R.style.dialog_without_title);
		adDialog.setCanceledOnTouchOutside(false);
		
		loadingDialog.setContentView(loadingView);
		adDialog.setContentView(adView);
		
		adSkipButton = (Button) adView.findViewById(R.id.skip_ad);
		adCloseButton = (Button)adView.findViewById(R.id.close_ad);
		loadingBar = (ProgressBar) loadingView.findViewById(R.id.loading_progress);
		adProgressBar = (ProgressBar)adView.findViewById(R.id.progress_ad);
		enterButton = (Button) loadingView.findViewById(R.id.enter_button);
		retryButton = (Button) loadingView.findViewById(R.id.retry_button);
		retryButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				retryButton.setVisibility(View.GONE);
				enterButton.setVisibility(View.GONE);
				loadingText.setVisibility(View.VISIBLE);
				loadingBar.setVisibility(View.VISIBLE);
				loadStartupData();
			}
		});
		adSkipButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					Intent intent = new Intent(Splash.this,MainActivity.class);
					Splash.this.startActivity(intent);
					Splash.this.finish();
			}
		});
		// Closing the ad swaps back to the splash layout and starts the one-second worker, whose
		// ticks drive the handler's countdown.
		adCloseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Splash.this.setContentView(R.layout.activity_splash);
				Splash.this.startWorker();
			}
		});
		enterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Splash.this,MainActivity.class);
				Splash.this.startActivity(intent);
				Splash.this.finish();
			}
		});
	}
	
	/**
	 * Posts message 1 once per second on a background thread until shouldWait is false; handler is
	 * a field initialiser, so it is set before any method here runs.
	 */
	final void startWorker(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				while(shouldWait){
					handler.sendEmptyMessage(1);
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}						
				}
			}
		}).start();
	}
	
	/**
	 * There are three outcomes: an update opens the main screen, whose version dialog takes over;
	 * no update with the ad loaded shows the ad dialog; otherwise retry and enter are offered with
	 * a failure toast.
	 */
	private void loadStartupData(){
		final UpdateChecker checker = new UpdateChecker(getApplicationContext());
		checker.checkUpdate();
		checker.setListener(new UpdateResultListener() {
			@Override
			public void onUpdateResult(VersionUpdateTask info, int result) { boolean shouldUpdate = result == 0 || result == 1;
				if (shouldUpdate){
					startActivity(new Intent(Splash.this, MainActivity.class)); finish();
				}else {
					if(adLoaded){
						adCloseButton.setVisibility(View.VISIBLE);
						adProgressBar.setVisibility(View.VISIBLE);
						adDialog.show();
					}else{
						enterButton.setVisibility(View.VISIBLE);
						retryButton.setVisibility(View.VISIBLE);
						loadingText.setVisibility(View.GONE);
						loadingBar.setVisibility(View.GONE);
						Toast.makeText(Splash.this,"数据加载失败，请重试", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}
	
	@SuppressLint("CommitPrefEdits")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = Splash.this;
		AppUtils.initPreferences(activity);
		// A stored non-empty session id marks the user as checked in before anything else runs.
		if(!AppUtils.preferences.getString("sid", "").equals("")){
			AppUtils.initPreferences(activity);
			AppUtils.preferences.edit().putBoolean("WASCHECKIN", true).commit();
		}
		
		ConfigLoader configLoader = new ConfigLoader(this);
		configLoader.updateConfigIfStale();
		AppUtils.initPreferences(this);
		
		AdDao dao = new AdDao();
		dao.open(this);
		dao.close();
		// showGuide stays false until GuideStartClickListener sets it, so the first launch goes to
		// the guide with the check-in flag reset to false.
		if(!AppUtils.preferences.getBoolean("showGuide", false)){
			AppUtils.preferences.edit().putBoolean("WASCHECKIN", false).commit();
			Intent intent = new Intent(this,GuideActivity.class);
			this.startActivity(intent);
			this.finish();
		}else{
			g.c(this);
			setContentView(R.layout.activity_splash);
			initViews();
			loadingDialog.show();
			loadStartupData();
		}
	}

	@Override
	protected void onDestroy() {
		// The guide path finishes before initViews runs, leaving both dialogs null, hence the
		// checks.
		if(adDialog != null){
			adDialog.dismiss();
		}
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		g.a(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		g.b(this);	
	}
	
	@SuppressLint("HandlerLeak")
	final Handler handler = new Handler(){
		int counter = 0;
		@Override
		public void handleMessage(Message msg) {
			// On the fourth tick the wait is over: both branches show retry and enter, hide the
			// progress views and remove queued tick messages.
			if(counter == 3){
				if(!shouldWait){
					retryButton.setVisibility(View.VISIBLE);
					enterButton.setVisibility(View.VISIBLE);
					loadingText.setVisibility(View.GONE);
					loadingBar.setVisibility(View.GONE);
					Toast.makeText(Splash.this,"数据加载失败，请重试", Toast.LENGTH_SHORT).show();
				}else{
					loadingText.setText("网络状况不佳，服务器连接失败");
					retryButton.setVisibility(View.VISIBLE);
					enterButton.setVisibility(View.VISIBLE);
					loadingText.setVisibility(View.GONE);
					loadingBar.setVisibility(View.GONE);
				}
				handler.removeMessages(1);
			}else if(counter < 3){
				if(!shouldWait){
					loadingDialog.dismiss();
					adCloseButton.setVisibility(View.VISIBLE);
					adProgressBar.setVisibility(View.VISIBLE);
					adDialog.show();
					handler.removeMessages(1);
				}else{
					// Example: ticks arriving with counter 0, 1 and 2 raise it to 3, showing the
					// loading dialog only on the first; the next tick takes the counter == 3
					// branch.
					if(counter == 0){
						loadingDialog.show();
					}
					counter ++;
				}
			}
		}
	};
}

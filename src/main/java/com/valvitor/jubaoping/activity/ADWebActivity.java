/*
 * Shows an ad's link page in a WebView with JavaScript enabled, using the AdInfo passed in the
 * intent under the "ad" extra. onCreate finds the views, reads the extra, loads the ad's linkUrl
 * and wires the reload, back and share images and an AdWebViewClient to helper objects that each
 * get this activity. onResume and onPause report the page to MobclickAgent analytics.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.model.AdInfo;

public class ADWebActivity extends Activity{

	/**
	 * Set in onCreate from the intent extra and read right away for the URL, so the launching
	 * intent must carry an AdInfo under "ad".
	 */
	AdInfo ad;
	WebView webView;
	private ImageView backButton;
	private ImageView reloadButton;
	private ImageView shareButton;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adweb);
		
		backButton = (ImageView)findViewById(R.id.common_back_btn);
		reloadButton = (ImageView)findViewById(R.id.common_userid_btn);
		webView = (WebView)findViewById(R.id.ad_webview);
		//启用javascript
		webView.getSettings().setJavaScriptEnabled(true);  
		
		ad = (AdInfo)getIntent().getSerializableExtra("ad");
		shareButton = (ImageView)findViewById(R.id.ad_share_image);
		
		// The page load starts before the WebViewClient and click listeners below are attached.
		webView.loadUrl(this.ad.linkUrl);
		// The button found as common_userid_btn takes the reload listener. The share image takes
		// AdWebShareClickListener.
		reloadButton.setOnClickListener(new ADWebReloadListener(this));
		webView.setWebViewClient(new AdWebViewClient(this));
		backButton.setOnClickListener(new BackToMainClickListener(this));
	
		shareButton.setOnClickListener(new AdWebShareClickListener(this));
				
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Kept paired with the MobclickAgent.onResume call in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}

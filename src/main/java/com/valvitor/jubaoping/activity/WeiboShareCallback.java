/*
 * Share SDK listener for Weibo. A completed share starts a new thread running
 * WeiboShareReportRunnable with this callback, and errors and cancellations are ignored.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class WeiboShareCallback implements PlatformActionListener{

	final MainActivity activity;

	WeiboShareCallback(MainActivity activity){
		this.activity = activity;
	}
	
	@SuppressLint("SimpleDateFormat")
	public void onComplete(Platform platform, int action,HashMap<String, Object> arg2) {
		new Thread(new WeiboShareReportRunnable(this)).start();
	}

	public void onError(Platform arg0, int arg1, Throwable arg2) {


	}

	public void onCancel(Platform arg0, int arg1) {

		
	}
	
}

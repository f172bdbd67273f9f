/*
 * Share SDK listener that only prints a line to standard output when a share completes; errors and
 * cancellations are ignored, and nothing is reported from here.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareLogCallback implements PlatformActionListener{

	final MainActivity activity;

	ShareLogCallback(MainActivity activity){
		this.activity = activity;
	}
	
	@SuppressLint("SimpleDateFormat")
	public void onComplete(Platform platform, int action,HashMap<String, Object> arg2) {
		System.out.println("朋友圈     分享成功回调");
	}

	public void onError(Platform arg0, int arg1, Throwable arg2) {


	}

	public void onCancel(Platform arg0, int arg1) {

		
	}
	
}

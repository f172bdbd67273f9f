/*
 * Share SDK listener that ignores every outcome: completion, error and cancel all return at once,
 * and the stored activity is never read here.
 */
package com.valvitor.jubaoping.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class EmptyShareCallback implements PlatformActionListener{

	final MainActivity activity;

	EmptyShareCallback(MainActivity activity){
		this.activity = activity;
	}
	
	public void onComplete(Platform arg0, int arg1,HashMap<String, Object> arg2) {
		
	}

	public void onError(Platform arg0, int arg1, Throwable arg2) {

		
	}

	public void onCancel(Platform arg0, int arg1) {

		
	}
	
}

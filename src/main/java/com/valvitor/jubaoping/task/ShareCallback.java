/*
 * Share listener: when ShareSDK reports a completed share, it reads the stored session id and runs
 * a ShareSuccessTask whose RewardCallback shows the reward. Cancel and error callbacks do nothing.
 */
package com.valvitor.jubaoping.task;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareCallback implements PlatformActionListener {
	private final Context context;

	ShareCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {

	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap arg2) {
		AppUtils.initPreferences(context);
		// A missing session id is sent as an empty string.
		String sessionId = AppUtils.preferences.getString("sid", "");
		ShareSuccessTask shareSuccessTask = new ShareSuccessTask();
		shareSuccessTask.sessionId = sessionId;
		shareSuccessTask.execute();
		shareSuccessTask.setListener(new RewardCallback(this, context));
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {

	}
}

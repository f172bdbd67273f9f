/*
 * Opens the login screen on top of registration without finishing it, so pressing back returns
 * here.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;

class RegisterLoginListener implements View.OnClickListener {
	final Register activity;
	
	RegisterLoginListener(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 登录按钮，进入登录界面
		Intent intent = new Intent(activity, LogInActivity.class);
		activity.startActivity(intent);
	}
}

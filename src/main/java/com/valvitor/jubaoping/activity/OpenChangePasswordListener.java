/*
 * Click handler on the account page that starts ChangePasswordActivity with an explicit intent and
 * no extras; the account page stays in the back stack.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;

/**
 * 进入密码修改界面的监听器
 */
class OpenChangePasswordListener implements View.OnClickListener {
	
	final MyAccountActivity activity;
	OpenChangePasswordListener(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChangePasswordActivity.class);
		activity.startActivity(intent);
	}
}

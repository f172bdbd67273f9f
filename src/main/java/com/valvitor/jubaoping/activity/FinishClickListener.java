/*
 * Click handler that closes the MyAccountActivity by calling finish on it.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * 闭包，退出页面
 */
class FinishClickListener implements View.OnClickListener {
	
	final MyAccountActivity activity;
	FinishClickListener(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}

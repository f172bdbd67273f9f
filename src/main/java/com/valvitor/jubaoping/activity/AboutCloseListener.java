/*
 * Click handler that closes the given AboutActivity by calling finish on it each time the bound
 * view is tapped.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * 闭包，退出关于界面
 */
class AboutCloseListener implements View.OnClickListener {
	
	final AboutActivity activity;
	AboutCloseListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

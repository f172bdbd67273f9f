/*
 * Click handler for the mine tab: sets pageState to 3, which stops PollingRunnable's notice
 * messages, then calls refreshPage.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * 闭包，将页面状态设为3并刷新页面
 */
class MineTabClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	MineTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.pageState = 3;
		activity.refreshPage();
	}
}

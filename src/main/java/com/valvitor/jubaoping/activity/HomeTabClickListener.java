/*
 * Click handler for the home tab: sets the shared pageState to 1, which PollingRunnable checks,
 * then redraws via refreshPage.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * 闭包，将页面状态设为1并刷新页面
 */
class HomeTabClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	HomeTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.pageState = 1;
		activity.refreshPage();
	}
}

/*
 * Click handler that closes the NewsDetailActivity by calling finish, returning to the screen
 * below it.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * 闭包，退出内容展示页面
 *
 */
class NewsDetailCloseListener implements View.OnClickListener {
	
	final NewsDetailActivity activity;
	NewsDetailCloseListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

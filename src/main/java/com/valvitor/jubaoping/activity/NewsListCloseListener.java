/*
 * Holds the list activity passed at construction and calls finish on it for every click.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * NewsList页面中“关闭”Button的监听器，finish资讯列表的Activity（即退出资讯列表）
 *
 */
class NewsListCloseListener implements View.OnClickListener {
	
	final NewsListActivity activity;
	NewsListCloseListener(NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

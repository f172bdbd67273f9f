/*
 * Pull-to-refresh handler for the news list: reloads page 1 without a loading dialog, then saves
 * the refresh time in preferences and shows the time of the previous refresh on the list.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.xlistview.XListViewListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 闭包，控制资讯列表的刷新
 */
class NewsRefreshListener implements XListViewListener {
	
	final NewsListActivity activity;
	NewsRefreshListener (NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public void onRefresh() { /* 刷新获得最新的资讯列表 */
		// loadMode 2 makes the list callback replace the items, not append them.
		activity.loadMode = 2;
		activity.currentPage = 1;
		activity.showLoading = false;
		activity.loadNews();
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm"); /* 更新刷新时间 */
		Date date = new Date();
		
		String now = format.format(date);
		AppUtils.initPreferences(activity.context);
		
		// Read before the write below, so a refresh at 10:05 after one at 9:30 shows 9:30 and
		// stores 10:05; on the first refresh the default is now.
		String lastUpdate = AppUtils.preferences.getString("NewsUpdataTime", now);
		AppUtils.preferences.edit().putString("NewsUpdataTime", now).commit();
		
		activity.newsListView.setRefreshTime(lastUpdate);
	}

	@Override
	public void onLoadMore() {
		
	}
}

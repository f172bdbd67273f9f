/*
 * Handles pull-to-refresh on the feedback list: it resets paging to page 1 in refresh mode without
 * the loading dialog, records the refresh time and asks the activity to reload. The previously
 * stored time is shown as the last refresh time, and the current time replaces it in preferences.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.xlistview.PullRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class FedBackRefreshListener implements PullRefreshListener{
	
	final FedBackActivity activity;

	FedBackRefreshListener(FedBackActivity fedBackActivity) {
		this.activity = fedBackActivity;
	}

	@SuppressLint("SimpleDateFormat") @Override
	public void onRefresh() {
		// loadMode 2 marks a pull-to-refresh reload from page 1.
		activity.loadMode = 2;
		activity.pageIndex = 1;
		activity.showLoading = false;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String date = formatter.format(new Date());
		AppUtils.initPreferences(activity.context);
		// On the first refresh no time is stored yet, so the default makes the current time show.
		String oldTime = AppUtils.preferences.getString("MessageUpdataTime", date);
		AppUtils.preferences.edit().putString("MessageUpdataTime", date).commit();
		activity.listView.setRefreshTime(oldTime);
		activity.loadFeedback();
	}

	@Override
	public void onLoadMore() {
		
	}

}

/*
 * Item click handler for the news list that either pages forward or opens NewsDetailActivity,
 * passing the row's articleId as the "newsID" extra.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvitor.jubaoping.model.DownloadRecord;

/**
 * 闭包，点击展示详情
 */
class NewsListItemClickListener implements AdapterView.OnItemClickListener {
	
	final NewsListActivity activity;
	NewsListItemClickListener(NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The last row loads the next page; loadMode 1 appends the results.
		if (parent.getCount() == position + 1) { /* 到了最末尾，加载更多 */
			activity.loadMode = 1;
			// Example: with 11 rows, a tap at position 10 is the last row, so currentPage goes
			// from 2 to 3 and loadNews runs without a dialog.
			activity.currentPage ++;
			activity.showLoading = false;
			activity.loadNews();
			activity.stopRefresh();
		} else { /* 展示资讯详情页面 */
			Intent intent = new Intent(activity, NewsDetailActivity.class);
			// Any row but the last is cast to DownloadRecord to read its articleId.
			DownloadRecord record = (DownloadRecord) parent.getItemAtPosition(position);
			intent.putExtra("newsID", record.articleId);
			activity.startActivity(intent);
		}
	}
}

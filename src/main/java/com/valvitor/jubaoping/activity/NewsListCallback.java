/*
 * Handles a finished ArticleListTask: hides the loading dialog if one was shown, stops the refresh
 * state, then either marks the list fully loaded or feeds the new page to the adapter by loadMode.
 */
package com.valvitor.jubaoping.activity;

import android.widget.TextView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.model.DownloadRecord;
import com.valvitor.jubaoping.task.ArticleListTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.util.ArrayList;

/**
 * 资讯加载异步任务回调接口
 */
class NewsListCallback implements TaskListener {
	
	final NewsListActivity activity;
	NewsListCallback(NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		ArticleListTask articleTask = (ArticleListTask) task;
		// Only dismissed when showLoading is set; the refresh and load-more paths clear that flag
		// before loading.
		if (activity.showLoading) activity.loadingDialog.dismiss();
		ArrayList<DownloadRecord> records = articleTask.articles;
		activity.stopRefresh();
		// An empty page means nothing remains to load; the adapter keeps its current items.
		if (records.size() == 0) { /* 已全部加载 */
			TextView textView = (TextView) activity.newsListView.getFootView().findViewById(R.id.text_state);
			textView.setText("已全部加载");
		} else { /* 加载文章列表，更新UI */
			// A loadMode other than 1 or 2 skips both updates but still notifies the adapter.
			if (activity.loadMode == 2) {
				activity.newsAdapter.updateItems(records, true); /* 下拉刷新，新创建列表 */
			} else if (activity.loadMode == 1){ /* 追加 */
				activity.newsAdapter.updateItems(records, false);
			}
			activity.newsAdapter.notifyDataSetChanged();
		}
	}
}

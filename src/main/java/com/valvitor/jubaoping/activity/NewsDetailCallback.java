/*
 * Fills the news detail page's title and content views from a finished ArticleDetailTask when its
 * result is 1; other results leave the views unchanged.
 */
package com.valvitor.jubaoping.activity;

import android.text.Html;

import com.valvitor.jubaoping.task.ArticleDetailTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

/**
 * 闭包，特定文章详情加载回调
 *
 */
class NewsDetailCallback implements TaskListener {
	
	final NewsDetailActivity activity;
	NewsDetailCallback(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		ArticleDetailTask articleTask = (ArticleDetailTask) task;
		if (articleTask.result == 1) {
			activity.titleView.setText(articleTask.title);
			// Html.fromHtml(...).toString() drops the markup, so only plain text is shown.
			activity.contentView.setText(Html.fromHtml(articleTask.content).toString());
		}
	}
}

/*
 * Paged news list in an XListView backed by DateTextAdapter. loadNews fetches the page in
 * currentPage through ArticleListTask, and NewsListCallback receives the result. Pull-to-refresh
 * and item clicks go to listener objects built with this activity, and stopRefresh ends both the
 * refresh and load-more animations.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.adapter.DateTextAdapter;
import com.valvitor.jubaoping.task.ArticleListTask;
import com.valvitor.jubaoping.xlistview.XListView;

/**
 * 资讯列表
 * 
 */
public class NewsListActivity extends Activity {
	private ImageView backButton;
	XListView newsListView;
	DateTextAdapter newsAdapter;
	Context context;
	/**
	 * 加载中进度条
	 */
	Dialog loadingDialog;
	private View loadingView;

	/**
	 * loadMode starts at 2, currentPage at 1 and showLoading true, so the first load shows the
	 * loading dialog.
	 */
	int loadMode = 2;
	int currentPage = 1;
	boolean showLoading = true;

	/**
	 * 加载资讯列表
	 */
	final void loadNews() {
		// The dialog appears only while showLoading is true.
		if (showLoading) {
			loadingDialog.show();
		}
		ArticleListTask task = new ArticleListTask();
		task.page = currentPage;
		task.execute();
		task.setListener(new NewsListCallback(this));

	}

	/**
	 * 停止刷新动画
	 */
	final void stopRefresh() {
		newsListView.stopRefresh();
		newsListView.stopLoadMore();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list);
		context = this;
		backButton = (ImageView) findViewById(R.id.iv_back);
		newsListView = (XListView) findViewById(R.id.lv_news_list);
		// The dialog must exist before loadNews, at the end of onCreate, shows it.
		loadingDialog = new Dialog(this, R.style.customDialog);
		LayoutInflater factory = getLayoutInflater();
		loadingView = factory.inflate(R.layout.dialog_loading, null);
		loadingDialog.setContentView(loadingView);
		newsAdapter = new DateTextAdapter(this);
		newsListView.setAdapter(newsAdapter);
		// A cache color hint of 0 is transparent, so the list keeps its background while
		// scrolling.
		newsListView.setCacheColorHint(0);
		newsListView.setXListViewListener(new NewsRefreshListener(this));
		newsListView.setOnItemClickListener(new NewsListItemClickListener(this));
		backButton.setOnClickListener(new NewsListCloseListener(this));
		loadNews();
	}

}

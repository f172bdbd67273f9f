/*
 * Shows one article, whose id arrives as the "newsID" int extra; ArticleDetailTask fetches it and
 * NewsDetailCallback receives the result, with the title and content views kept in fields.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.ArticleDetailTask;

/**
 * 资讯详情
 * 
 */
public class NewsDetailActivity extends Activity {
	TextView titleView;
	TextView contentView;
	/**
	 * 关闭按钮
	 */

	private ImageView backButton;
	private int newsId;

	private void loadNewsDetail() {
		// -1 is the default when the extra is missing, and in that case no request is made.
		if (newsId != -1) {
			ArticleDetailTask detailTask = new ArticleDetailTask();
			detailTask.id = newsId;
			detailTask.execute();
			detailTask.setListener(new NewsDetailCallback(this));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_news_detail);
		Intent intent = getIntent();
		newsId = intent.getIntExtra("newsID", -1);
		titleView = (TextView) findViewById(R.id.tv_title);
		contentView = (TextView) findViewById(R.id.tv_content);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(new NewsDetailCloseListener(this));
		// Runs after the views are found and the back listener is bound.
		loadNewsDetail();
	}
}

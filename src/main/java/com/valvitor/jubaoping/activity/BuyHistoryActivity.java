/*
 * Lists the user's purchase history in an XListView backed by a ReportAdapter. onCreate builds the
 * loading dialog, attaches the item-click, pull-refresh and back listeners, then calls
 * loadHistory. loadHistory shows the dialog and runs an OrderHistoryTask with the stored session
 * id, and BuyHistoryLoadCallback gets the result.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.OrderHistoryTask;
import com.valvitor.jubaoping.adapter.ReportAdapter;
import com.valvitor.jubaoping.xlistview.XListView;

public class BuyHistoryActivity extends Activity{

	ReportAdapter adapter;
	XListView listView;
	/**
	 * Layout found as history_empty_layout, kept for the helper listeners.
	 */
	LinearLayout emptyLayout;
	Dialog loadingDialog;

	private View dialogView;
	
	private ImageView backButton;
	
	/****************************************************************
	 * 结束列表的加载与刷新状态
	 */
	final void refreshList() {
		// Ends both the load-more and the refresh state, so the indicator stops whichever gesture
		// started it.
		listView.stopLoadMore();
		listView.stopRefresh();
	}
	
	/********************************************************************** 
	 * 载入购买记录
	 **********************************************************************/
	private void loadHistory() {
		// onCreate builds the dialog before its first call here; the null check covers any call
		// without it.
		if(loadingDialog != null) {
			loadingDialog.show();
		}
		OrderHistoryTask task = new OrderHistoryTask();
		AppUtils.initPreferences(this);
		// The session id comes from the shared preferences, and an empty string is sent when none
		// is stored.
		task.sid = AppUtils.preferences.getString("sid", "");
		task.execute();
		task.setListener(new BuyHistoryLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_history);
		//后退
		backButton = (ImageView)findViewById(R.id.common_back_btn);
		adapter = new ReportAdapter(this);
		emptyLayout = (LinearLayout)findViewById(R.id.history_empty_layout);
		listView = (XListView)findViewById(R.id.history_listview);
		
		//加载数据的对话框
		loadingDialog = new Dialog(this, R.style.dialog); 
		dialogView = getLayoutInflater().inflate(R.layout.loading_layout, null);		
		loadingDialog.setContentView(dialogView);
		
		// A cache color hint of 0 (transparent) avoids a solid background while the list scrolls.
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BuyHistoryItemClickListener(this));
		listView.setXListViewListener(new BuyHistoryRefreshListener(this));
		//返回按钮的监听
		backButton.setOnClickListener(new BuyHistoryBackListener(this));
		//载入数据
		loadHistory();
	}
	
}

/*
 * Feedback page with a paged list of replies and a text box for new messages. loadFeedback shows
 * the loading dialog when showLoading is set and runs a GuestbookTask for page pageIndex with the
 * stored session id, and FedBackLoadCallback gets the result. The refresh, submit, item-click and
 * back listeners all get this activity and can change pageIndex and showLoading before reloading;
 * onRefreshDone ends the list's refresh states.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.GuestbookTask;
import com.valvitor.jubaoping.adapter.ReplyAdapter;
import com.valvitor.jubaoping.xlistview.XListView;

/**
 * 反馈页面
 */
public class FedBackActivity extends Activity{
	
	Context context;
	Activity activity;
	
	private ImageView backButton;
	private TextView submitButton;
	EditText contentEdit;
	XListView listView;
	ReplyAdapter adapter;
	
	//加载等待对话框
	Dialog loadingDialog;
	private View dialogView;

	//分页
	int loadMode = 2;
	/**
	 * Sent as the task's page number; it starts at 1, so the first load asks for page 1.
	 */
	int pageIndex = 1;
	/**
	 * The loading dialog appears only while showLoading is true.
	 */
	boolean showLoading = true;
	
	/**********************************************
	 * 列表子项点击监听
	 */
	private AdapterView.OnItemClickListener itemClickListener = 
			new FedBackItemClickListener(this);
	
	/****************************************************** 
	 * 刷新完成回调
	 *********************************************************/
	final void onRefreshDone() {
		// Stops both the pull-refresh and the load-more state, whichever one triggered the load.
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	/*******************************************************
	 * 加载反馈消息
	 ********************************************************/
	final void loadFeedback() {
		//刷新状态，显示加载框
		if(showLoading) {
			loadingDialog.show();
		}
		// The session id is read from the preferences set up with this context, or an empty string
		// if none is stored.
		GuestbookTask task = new GuestbookTask();
		AppUtils.initPreferences(context);
		task.sid = AppUtils.preferences.getString("sid", "");
		task.page = pageIndex;
		task.execute();
		task.setListener(new FedBackLoadCallback(this));
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fedback);
		//上下文环境
		context = this;
		activity = this;
		//标题栏
		submitButton = (TextView)findViewById(R.id.fedback_title_text);
		
		backButton = (ImageView)findViewById(R.id.common_back_btn);
		contentEdit = (EditText)findViewById(R.id.fedback_content_edit);
		listView = (XListView)findViewById(R.id.fedback_list_view);
		
		//刷新等待对话框
		loadingDialog = new Dialog(this, R.style.dialog); 
		dialogView = getLayoutInflater().inflate(R.layout.loading_layout, null);		
		loadingDialog.setContentView(dialogView);
		
		
		//加入适配器
		adapter = new ReplyAdapter(this);
		listView.setAdapter(adapter);
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(itemClickListener);
		//设定后退按钮的监听
		backButton.setOnClickListener(new FedBackFinishListener(this));
		//设定列表刷新时的监听
		listView.setXListViewListener(new FedBackRefreshListener(this));
		submitButton.setOnClickListener(new FedBackSubmitListener(this));
		//加载反馈消息
		loadFeedback();
	}

	@Override
	protected void onPause() {
		// The loading dialog is dismissed before the page pauses so that it is not left showing.
		if(loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}

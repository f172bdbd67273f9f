/*
 * Shows the user's income: the cached "money" preference at once, then a summary that
 * IncomeSummaryTask fetches with the stored session id and IncomeLoadCallback handles. The
 * callback is given this activity and can reach totalText, adapter and loadingDialog. onCreate
 * must set up the preferences and the dialog before loadIncome runs.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.IncomeSummaryTask;
import com.valvitor.jubaoping.adapter.TextPairAdapter;

/*********************************************************************************
 * 我的收益
 */
public class IncomeActivity extends Activity{

	private TextView moneyText;
	private ImageView backButton;
	TextView totalText;

	//列表
	private ListView listView;
	TextPairAdapter adapter;
	Dialog loadingDialog;
	
	//加载收益
	private void loadIncome() {
		// The cached amount is shown with a 元 suffix, for example "12.5" shows "12.5元" and a
		// missing value shows just "元", before the server summary arrives.
		loadingDialog.show();
		String money = AppUtils.preferences.getString("money", "");
		moneyText.setText(money + "元");
		IncomeSummaryTask task = new IncomeSummaryTask();
		// The session id is read from the preferences, or an empty string if none is stored.
		task.sid = AppUtils.preferences.getString("sid", "");
		task.execute();
		task.setListener(new IncomeLoadCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The preferences are set up first because loadIncome reads them directly.
		AppUtils.initPreferences(this);
		setContentView(R.layout.activity_income);
		
		//初始化
		loadingDialog = new Dialog(this, R.style.dialog); 
		loadingDialog.setContentView(getLayoutInflater().inflate(R.layout.loading_layout, null));
		
		moneyText = (TextView)findViewById(R.id.income_money_text);
		backButton = (ImageView)findViewById(R.id.common_back_btn);
		//注册监听
		backButton.setOnClickListener(new IncomeFinishListener(this));
		totalText = (TextView)findViewById(R.id.income_total_text);
		
		listView = (ListView)findViewById(R.id.income_list_view);
		//加入适配器
		adapter = new TextPairAdapter(this);
		listView.setAdapter(adapter);
		loadIncome();
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before destroy so that it does not outlive the activity window.
		if(loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {	
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}

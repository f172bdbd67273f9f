/*
 * Shows one order record whose id arrives as the "recordid" string extra. onCreate binds the views
 * and starts an OrderDetailTask with that id and the stored "sid" session. OrderDetailCallback
 * receives this activity to handle the result. The back key opens BuyHistoryActivity instead of
 * returning to the previous screen.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.OrderDetailTask;
import com.valvitor.jubaoping.task.OrderListBean;

public class OrderDetailActivity extends Activity {
	TextView titleText;
	TextView priceText;
	TextView statusText;
	TextView timeText;
	WebView detailWebView;
	ImageView productIcon;
	OrderListBean orderRecord;
	private String recordId;
	private ImageView backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderdetail);
		// Null when the intent carries no "recordid"; it is passed to the task unchecked.
		recordId = getIntent().getStringExtra("recordid");
		productIcon = (ImageView) findViewById(R.id.product_item_icon);
		titleText = (TextView) findViewById(R.id.product_title);
		priceText = (TextView) findViewById(R.id.product_desc);
		// statusText is bound to the order_created_time view and timeText to order_price; code
		// using them goes by these ids, not by the field names.
		statusText = (TextView) findViewById(R.id.order_created_time);
		timeText = (TextView) findViewById(R.id.order_price);
		detailWebView = (WebView) findViewById(R.id.order_detail_webview);
		backButton = (ImageView) findViewById(R.id.account_actionbar_back);
		
		OrderDetailTask task = new OrderDetailTask();
		task.recordId = recordId;
		AppUtils.initPreferences(this);
		task.sessionId = AppUtils.preferences.getString("sid", "");
		task.execute();
		task.setListener(new OrderDetailCallback(this));
		backButton.setOnClickListener(new OrderDetailHistoryListener(this));
		
	}

	@Override
	public boolean onKeyDown(int keyCode, final KeyEvent event) {
		// Starts BuyHistoryActivity explicitly before finishing, so back lands on the history list
		// rather than the screen below; the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, BuyHistoryActivity.class));
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.a.a.g.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.a.a.g.b(this);
	}
}

/*
 * Edit form for a shipping address whose four fields are filled from the "jubao" preference keys
 * receiver_name, address_detail, phone_num and post_code, each left empty when its key is missing.
 * Saving and closing are handled by listener objects that are given this activity, along with the
 * fields and the preferences editor kept here.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.valvitor.jubaoping.R;

public class MyAddressDetail extends Activity {
	EditText receiverNameInput;
	EditText addressDetailInput;
	EditText phoneInput;
	EditText postCodeInput;
	private Button saveButton;
	private ImageView backButton;
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	private void initViews() {
		// 收件人姓名输入框
		receiverNameInput = (EditText) findViewById(R.id.et_receiver_name_input);
		// 详细地址输入框
		addressDetailInput = (EditText) findViewById(R.id.et_address_detail_input);
		// 电话输入框
		phoneInput = (EditText) findViewById(R.id.et_contact_number_input);
		// 邮编输入框
		postCodeInput = (EditText) findViewById(R.id.et_post_code_input);
		// 保存
		saveButton = (Button) findViewById(R.id.save_btn);
		// Preferences are opened inside initViews, so it must run after setContentView and before
		// anything uses prefsEditor.
		prefs = this.getSharedPreferences("jubao", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// 退出app后，和上次保存的地址数据在初始化后显示
		String receiverName = prefs.getString("receiver_name", "");
		String addressDetail = prefs.getString("address_detail", "");
		String phoneNum = prefs.getString("phone_num", "");
		String postCode = prefs.getString("post_code", "");
		receiverNameInput.setText(receiverName);
		addressDetailInput.setText(addressDetail);
		phoneInput.setText(phoneNum);
		postCodeInput.setText(postCode);
		backButton = (ImageView) findViewById(R.id.iv_back);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);

		// Must come before the listeners below, since it finds saveButton and backButton.
		initViews();

		// 保存
		saveButton.setOnClickListener(new SaveAddressClickListener(this));

		backButton.setOnClickListener(new CloseAddressClickListener(this));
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

/*
 * Form to change the password, with old, new and confirm fields and a submit label. The fields,
 * the "jubao" preferences and their editor are package fields that ChangePasswordSubmitListener
 * gets through this activity; the back image uses ChangePasswordBackListener. Resume and pause go
 * to MobclickAgent.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.valvitor.jubaoping.R;

/******************************************************************************
 * 更改密码
 */
public class ChangePasswordActivity extends Activity{

	EditText oldPassword;
	EditText newPassword;
	EditText confirmPassword;
	
	private TextView submitButton;
	private ImageView backButton;

	
	//偏好设置
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		backButton = (ImageView)findViewById(R.id.common_back_btn);
		oldPassword = (EditText)findViewById(R.id.my_wealth_old_pass_text);
		newPassword = (EditText)findViewById(R.id.my_wealth_new_pass_text);
		confirmPassword = (EditText)findViewById(R.id.my_wealth_new_pass_confirm_text);
		submitButton = (TextView)findViewById(R.id.my_wealth_change_pass_btn);
	
		//偏好
		prefs = getSharedPreferences("jubao", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		backButton.setOnClickListener(new ChangePasswordBackListener(this));
		submitButton.setOnClickListener(new ChangePasswordSubmitListener(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Kept paired with the MobclickAgent.onResume call in onResume.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}

/*
 * Shows the app's version name in a label, wires the back image to AboutCloseListener, and reports
 * resume and pause to MobclickAgent.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.AppUtils;

public class AboutActivity extends Activity{

	private TextView versionText;
	private ImageView backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		versionText = (TextView)findViewById(R.id.about_textview);
		// The label is the fixed prefix followed by whatever AppUtils.getVersionName returns for
		// this context.
		versionText.setText("聚宝屏版本号：" + AppUtils.getVersionName(this));
		backButton = (ImageView)findViewById(R.id.common_back_btn);
		backButton.setOnClickListener(new AboutCloseListener(this));
		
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

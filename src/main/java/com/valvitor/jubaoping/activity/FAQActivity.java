/*
 * Static FAQ page whose back image is wired to FAQFinishListener, with resume and pause reported
 * to MobclickAgent.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.valvitor.jubaoping.R;

/********************************************************************************
 * 功能：常见问题
 */
public class FAQActivity extends Activity{
	
	private ImageView backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_faq);
		backButton = (ImageView)findViewById(R.id.common_back_btn);
		backButton.setOnClickListener(new FAQFinishListener(this));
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

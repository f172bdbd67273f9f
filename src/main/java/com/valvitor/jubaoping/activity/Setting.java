/*
 * Settings screen with two switches and a logout confirmation. Each switch starts from a
 * preference, "lockScreen" or "notification", and gets its listener only after that stored state
 * is applied. The logout text's listener receives this activity, which holds the confirm dialog.
 * The dialog's confirm and cancel views get their own listeners.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.task.AppUtils;

public class Setting extends Activity{
	private TextView titleText;
	private TextView cancelText;
	private TextView confirmText;
	private TextView logoutText;
	private View dialogView;
	private ImageView backButton;
	Dialog logoutDialog;
	MyApplication app;
	private CheckBox notifySwitch;
	private CheckBox lockSwitch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
		setContentView(R.layout.activity_setting);
		
		backButton = (ImageView) findViewById(R.id.account_actionbar_back);
		// Reuses the shared dialog layout. Cancel is bound to cancelText and confirm to
		// confirmText.
		dialogView = getLayoutInflater().inflate(R.layout.dialog, null);
		notifySwitch = (CheckBox) findViewById(R.id.setting_switch1);
		lockSwitch = (CheckBox) findViewById(R.id.setting_switch2);
		logoutDialog = new Dialog(this, R.style.Theme_Dialog);
		logoutDialog.setContentView(dialogView);
		cancelText = (TextView) dialogView
				.findViewById(R.id.dialog_buy_cancel);
		confirmText = (TextView) dialogView
				.findViewById(R.id.dialog_buy_confirm);
		titleText = (TextView) dialogView
				.findViewById(R.id.dialog_buy_title);
		// Asks whether to exit, replacing the layout's default title.
		titleText.setText("是否退出");
		logoutText = (TextView) findViewById(R.id.setting_logout);
		AppUtils.initPreferences(this);
		// Both default to true, so while a key has never been written its switch shows as on.
		boolean lockEnabled = AppUtils.preferences.getBoolean("lockScreen", true);
		boolean notifyEnabled = AppUtils.preferences.getBoolean("notification", true);
		// Same effect as setChecked(lockEnabled); the notification block below works the same way.
		if (lockEnabled) {
			lockSwitch.setChecked(true);
		} else {
			lockSwitch.setChecked(false);
		}
		if (notifyEnabled) {
			notifySwitch.setChecked(true);
		} else {
			notifySwitch.setChecked(false);
		}
		// 返回键
		backButton.setOnClickListener(new SettingBackClick(this));
		logoutText.setOnClickListener(new SettingLogoutClick(this));
		confirmText.setOnClickListener(new SettingLogoutConfirmClick(this));
		cancelText.setOnClickListener(new SettingLogoutCancelClick(this));
		// Attached last, after setChecked, so SettingLockSwitch and SettingNotifySwitch do not
		// fire for the stored starting values.
		lockSwitch.setOnCheckedChangeListener(new SettingLockSwitch(this));
		notifySwitch.setOnCheckedChangeListener(new SettingNotifySwitch(this));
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

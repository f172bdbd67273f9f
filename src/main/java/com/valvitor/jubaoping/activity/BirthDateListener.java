/*
 * Date picker callback that formats the chosen date, shows it on the account page, stores it under
 * "birthyear" and then calls updateUserInfo.
 */
package com.valvitor.jubaoping.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valvitor.jubaoping.task.AppUtils;

/**
 * 闭包，生日选择监听器
 */
class BirthDateListener implements DatePickerDialog.OnDateSetListener {
	
	final MyAccountActivity activity;
	BirthDateListener(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based, hence the +1: year 2000, month 0, day 5 gives "2000年1月5日".
		activity.birthYear = year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日";
		activity.birthYearView.setText(activity.birthYear);
		
		AppUtils.initPreferences(activity.getApplicationContext());
		// Committed before updateUserInfo runs, so the stored value already matches the new date.
		AppUtils.preferences.edit().putString("birthyear", activity.birthYear).commit();
		activity.updateUserInfo();
	}
}

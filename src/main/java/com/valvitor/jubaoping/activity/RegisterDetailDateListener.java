/*
 * Records the birth date picked on the registration detail screen. The picker's month is
 * zero-based, so the values 2001, 1, 28 become "2001年2月28日".
 */
package com.valvitor.jubaoping.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valvitor.jubaoping.task.AppUtils;

/**
 * Stores the chosen date as text in birthYear and in preferences under "birthyear".
 */
class RegisterDetailDateListener implements DatePickerDialog.OnDateSetListener {
	final RegisterDetailActivity activity;

	RegisterDetailDateListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
		// 显示选择的日期
		activity.birthYear = new StringBuilder().append(year).append("年").append((monthOfYear + 1)).append("月").append(dayOfMonth)
				.append("日").toString();
		activity.birthdayText.setText(activity.birthYear);

		// Preferences are set up first because the static AppUtils.preferences is used on the next
		// line. commit writes the value before returning.
		AppUtils.initPreferences(activity.getApplicationContext());
		AppUtils.preferences.edit().putString("birthyear", activity.birthYear).commit();
	}
}

/*
 * Click handler that calls show on the account page's datePicker, so the dialog must exist before
 * any click.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * 出生年份选择的点击监听器
 */
class ShowDatePickerClickListener implements View.OnClickListener {
	
	final MyAccountActivity activity;
	ShowDatePickerClickListener(MyAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.datePicker.show();
	}
}

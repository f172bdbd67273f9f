/*
 * Radio callback that, when the male option becomes checked, sets the account page's sex label to
 * "男" and sex code to "1"; unchecking changes nothing.
 */
package com.valvitor.jubaoping.activity;

import android.widget.CompoundButton;

/**
 * 闭包，检测性别选择时更新用户账户基本信息中的性别值
 */
class MaleCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final MyAccountActivity activity;
	MaleCheckedListener(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.sexLabel = "男";
			activity.sexCode = "1";
		}
	}
}

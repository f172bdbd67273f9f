/*
 * Closes the registration screen from the close control.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class RegisterCloseListener implements View.OnClickListener {
	final Register activity;

	RegisterCloseListener(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 直接关闭注册
		activity.finish();
	}
}

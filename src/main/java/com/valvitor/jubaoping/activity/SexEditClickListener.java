/*
 * Opens the shared edit dialog with the sex picker view and binds fresh submit and cancel handlers
 * to its buttons on each click.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * 编辑性别的开关切换闭包
 */
class SexEditClickListener implements View.OnClickListener {

	final MyAccountActivity activity;
	SexEditClickListener(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.dialogContainer.removeAllViews();
		activity.dialogContainer.addView(activity.sexDialogView);
		activity.editDialog.show();
		
		// Rebound on every open, replacing whatever handler the shared buttons held before.
		activity.submitButton.setOnClickListener(new SexUpdateClickListener(this)); /* 提交修改请求 */
		activity.cancelButton.setOnClickListener(new SexDialogCancelListener(this));
	}
}

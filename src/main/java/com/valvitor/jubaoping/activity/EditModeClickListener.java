package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * 编辑性别的开关切换闭包
 */
class EditModeClickListener implements View.OnClickListener {

	final MyAccountActivity activity;
	EditModeClickListener(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.dialogContainer.removeAllViews();
		activity.dialogContainer.addView(activity.sexDialogView);
		activity.loadingDialog.show();
		
		// Both buttons get new listeners each time the panel opens, replacing earlier ones.
		activity.emailView.setOnClickListener(new SexUpdateClickListener(this)); /* 提交修改请求 */
		activity.nameView.setOnClickListener(new DismissDialogClickListener3(this));
	}
}

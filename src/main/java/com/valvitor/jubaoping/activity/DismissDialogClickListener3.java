package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * 闭包，同上，取消对话框的展示
 */
class DismissDialogClickListener3 implements View.OnClickListener {
	
	final EditModeClickListener editMode;
	DismissDialogClickListener3(EditModeClickListener listener) {
		editMode = listener;
	}

	@Override
	public void onClick(View v) {
		// Closes the dialog without sending a request.
		editMode.activity.loadingDialog.dismiss();
	}
}

/*
 * Cancel handler for the sex dialog that reaches the account activity through the edit listener
 * and dismisses editDialog, leaving sexCode as it is.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * 闭包，同上，取消对话框的展示
 */
class SexDialogCancelListener implements View.OnClickListener {
	
	final SexEditClickListener editMode;
	SexDialogCancelListener(SexEditClickListener listener) {
		editMode = listener;
	}

	@Override
	public void onClick(View v) {
		editMode.activity.editDialog.dismiss();
	}
}

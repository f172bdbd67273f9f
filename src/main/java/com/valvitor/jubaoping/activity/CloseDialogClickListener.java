/*
 * Dismisses MainActivity's notice dialog when it exists and is showing; otherwise the tap does
 * nothing.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	CloseDialogClickListener(MainActivity activity){
		this.activity = activity;
	}

	public void onClick(View v){
		if(activity.noticeDialog!=null && activity.noticeDialog.isShowing()){
			activity.noticeDialog.dismiss();
		}
	}
}

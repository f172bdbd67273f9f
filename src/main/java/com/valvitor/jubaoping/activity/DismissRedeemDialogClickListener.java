/*
 * Hides MainActivity's redeem dialog if it exists and is showing; ShowRedeemDialogClickListener is
 * the listener that opens it.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class DismissRedeemDialogClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	DismissRedeemDialogClickListener(MainActivity activity){
		this.activity = activity;
	}

	public void onClick(View v){
		if(activity.redeemDialog!=null && activity.redeemDialog.isShowing()){
			activity.redeemDialog.dismiss();
		}
	}
}

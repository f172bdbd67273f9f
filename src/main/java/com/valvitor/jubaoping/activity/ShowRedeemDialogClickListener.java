/*
 * Opens MainActivity's redeem dialog; redeemDialog must already be created before this tap.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class ShowRedeemDialogClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	ShowRedeemDialogClickListener(MainActivity activity){
		this.activity = activity;
	}

	public void onClick(View v){
		activity.redeemDialog.show();
	}
}

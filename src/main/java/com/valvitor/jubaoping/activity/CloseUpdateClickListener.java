/*
 * Closes the optional-update dialog and clears resumed and checkUpdate. With checkUpdate false,
 * UpdateCheckCallback no longer shows that dialog for an optional update.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class CloseUpdateClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	CloseUpdateClickListener(MainActivity activity){
		this.activity = activity;
	}
	

	public void onClick(View view){
		activity.resumed = false;
		activity.checkUpdate = false;
		if(activity.updateDialog!=null && activity.updateDialog.isShowing()){activity.updateDialog.dismiss();}
	}
}

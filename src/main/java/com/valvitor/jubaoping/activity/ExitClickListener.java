/*
 * Ends the whole process with exit status 1 through System.exit, which skips the normal activity
 * shutdown callbacks.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	ExitClickListener(MainActivity activity){
		this.activity = activity;
	}
	

	public void onClick(View view){
		System.exit(1);
	}
}

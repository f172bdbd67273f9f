/*
 * Goes back from the ad web screen to MainActivity and finishes the web activity, so Back does not
 * reopen it.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;

class BackToMainClickListener implements View.OnClickListener {
	
	final ADWebActivity activity;
	
	BackToMainClickListener(ADWebActivity activity){
		this.activity = activity;
	}

	public void onClick(View v){
		Intent intent = new Intent(activity,MainActivity.class);
		activity.startActivity(intent);  
		activity.finish();
	}
}

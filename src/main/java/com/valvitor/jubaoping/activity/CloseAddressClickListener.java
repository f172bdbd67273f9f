/*
 * Click handler that closes the MyAddressDetail screen by calling finish, without saving what was
 * typed.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class CloseAddressClickListener implements View.OnClickListener {
	
	final MyAddressDetail activity;
	CloseAddressClickListener(MyAddressDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

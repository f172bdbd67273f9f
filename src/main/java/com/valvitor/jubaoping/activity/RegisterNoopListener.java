/*
 * Takes clicks without acting on them; setting it still marks the view as clickable.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class RegisterNoopListener implements View.OnClickListener {
	final Register activity;
	
	RegisterNoopListener(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
	}
}

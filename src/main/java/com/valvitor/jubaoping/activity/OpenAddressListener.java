/*
 * Click handler on the account page that starts MyAddressDetail with an explicit intent and no
 * extras; the account page stays in the back stack.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;

/**
 * 进入地址详情界面的监听器
 */
class OpenAddressListener implements View.OnClickListener {
	
	final MyAccountActivity activity;
	OpenAddressListener(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MyAddressDetail.class);
		activity.startActivity(intent);
	}
}

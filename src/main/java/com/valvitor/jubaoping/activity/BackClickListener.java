package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;

/**
 * Back to the main screen's reward list, as the back key does.
 */
class BackClickListener implements View.OnClickListener {

	final AppDetailActivity activity;

	BackClickListener(AppDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The flag is stored before MainActivity starts, so it is already there when MainActivity
		// runs.
		activity.app.putValue("fromAppDetail", true);
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}

package com.valvitor.jubaoping.activity;

import android.view.View;
import android.widget.Toast;

/**
 * The favourite button: the ad stays in the task list, so it only confirms.
 */
class FavoriteClickListener implements View.OnClickListener {

	final AppDetailActivity activity;

	FavoriteClickListener(AppDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing is stored, so the toast is the only effect of this click.
		Toast.makeText(activity, "已收藏", Toast.LENGTH_SHORT).show();
	}
}

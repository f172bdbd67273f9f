package com.valvitor.jubaoping.activity;

import android.view.View;

class ADWebReloadListener implements View.OnClickListener{
	
	final ADWebActivity activity;

	ADWebReloadListener(ADWebActivity adWebActivity) {
		this.activity = adWebActivity;
	}

	/**
	 * Clears the page and loads the ad's link again from the start.
	 */
	@Override
	public void onClick(View v) {
		activity.webView.clearView();
		activity.webView.loadUrl(activity.ad.linkUrl);
	}

}

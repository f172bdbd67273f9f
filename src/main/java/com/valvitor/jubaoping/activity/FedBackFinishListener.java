/*
 * Click listener that closes the feedback screen it was built with by finishing that activity.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class FedBackFinishListener implements View.OnClickListener{

	final FedBackActivity activity;
	
	FedBackFinishListener(FedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

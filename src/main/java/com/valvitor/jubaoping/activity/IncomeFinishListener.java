/*
 * Click listener that closes the income screen it was built with by finishing that activity.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class IncomeFinishListener implements View.OnClickListener{

	final IncomeActivity activity;
	
	IncomeFinishListener(IncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

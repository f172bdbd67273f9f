/*
 * Click listener that closes the FAQ screen it was built with by finishing that activity.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class FAQFinishListener implements View.OnClickListener{

	final FAQActivity activity;
	
	FAQFinishListener(FAQActivity faqActivity) {
		this.activity = faqActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

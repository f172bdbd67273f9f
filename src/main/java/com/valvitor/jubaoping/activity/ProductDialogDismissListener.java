/*
 * Closes the balance dialog on click; the null check skips dismissal when no dialog exists yet.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class ProductDialogDismissListener implements View.OnClickListener {
	final ProductDetailActivity activity;
	
	ProductDialogDismissListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}

}

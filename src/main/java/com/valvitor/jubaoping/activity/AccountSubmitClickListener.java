/*
 * Reads two text fields of the order page and, when both are non-empty, joins them into one
 * parameter for submitOrder; otherwise a toast names the first missing field.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 闭包，校验账号与户主全名后提交
 *
 */
class AccountSubmitClickListener implements View.OnClickListener {
	
	final OderInfoActivity activity;
	AccountSubmitClickListener(OderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String account = activity.amountInput.getText().toString();
		String holderName = activity.quantityInput.getText().toString();
		
		if (account == null || "".equals(account)) {
			Toast.makeText(activity, "请输入支付宝账号，或者手机号", Toast.LENGTH_SHORT).show();
		} else if (holderName == null || "".equals(holderName)) {
			Toast.makeText(activity, "请输入户主全名", Toast.LENGTH_SHORT).show();
		} else {
			// Holder name comes first: holder "A" and account "b@c" give "A/b@c".
			String param = holderName + "/" + account;
			activity.submitOrder(param);
		}
	}
}

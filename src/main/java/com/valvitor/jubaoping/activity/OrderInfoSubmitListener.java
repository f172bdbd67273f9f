/*
 * Checks that the four bank-account inputs are filled in, then submits them as one slash-joined
 * parameter string.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;
import android.widget.Toast;

class OrderInfoSubmitListener implements View.OnClickListener {
	final OderInfoActivity activity;

	OrderInfoSubmitListener(OderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 获取银行账号信息拼接成参数
		String bankNo = activity.nameInput.getText().toString();
		String bankUser = activity.phoneInput.getText().toString();
		String bankName = activity.addressInput.getText().toString();
		String bankAddress = activity.noteInput.getText().toString();
		// Checks run in input order and stop at the first empty field, so only that field's prompt
		// is shown.
		if (bankNo == null || "".equals(bankNo)) {
			Toast.makeText(activity, "请输入银行卡号", Toast.LENGTH_SHORT).show();
			return;
		}
		if (bankUser == null || "".equals(bankUser)) {
			Toast.makeText(activity, "请输入户主全名", Toast.LENGTH_SHORT).show();
			return;
		}
		if (bankName == null || "".equals(bankName)) {
			Toast.makeText(activity, "请输入银行名称", Toast.LENGTH_SHORT).show();
			return;
		}
		if (bankAddress == null || "".equals(bankAddress)) {
			Toast.makeText(activity, "请输入开户行地址", Toast.LENGTH_SHORT).show();
			return;
		}

		// The joined order differs from the reading order: holder, bank name, card number,
		// address. For example, the fields give "user/bank/123/addr".
		String params = new StringBuilder(bankUser).append("/").append(bankName).append("/").append(bankNo).append("/")
				.append(bankAddress).toString();
		activity.submitOrder(params);
	}
}

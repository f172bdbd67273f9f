/*
 * Validates the four address fields in order, stopping at the first empty one with a toast; when
 * all are filled it commits each to preferences, starts a ModifyAddressTask with the fields joined
 * by slashes, and closes the page.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;
import android.widget.Toast;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ModifyAddressTask;

/**
 * 闭包，校验并保存收货地址
 *
 */
class SaveAddressClickListener implements View.OnClickListener {
	
	final MyAddressDetail activity;
	SaveAddressClickListener(MyAddressDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String name = activity.receiverNameInput.getText().toString();
		String address = activity.addressDetailInput.getText().toString();
		String phone = activity.phoneInput.getText().toString();
		String post = activity.postCodeInput.getText().toString();
		
		if (name == null || "".equals(name)) {
			Toast.makeText(activity, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
		} else if (address == null || "".equals(address)) {
			Toast.makeText(activity, "请输入收货地址", Toast.LENGTH_SHORT).show();
		} else if (phone == null || "".equals(phone)) {
			Toast.makeText(activity, "请输入联系电话", Toast.LENGTH_SHORT).show();
		} else if (post == null || "".equals(post)) {
			Toast.makeText(activity, "请输入邮政编码", Toast.LENGTH_SHORT).show();
		} else {
			// Each put is committed on its own, so four separate writes reach storage; the values
			// are read again from the inputs.
			activity.prefsEditor.putString("receiver_name", activity.receiverNameInput.getText().toString()).commit();
			activity.prefsEditor.putString("address_detail", activity.addressDetailInput.getText().toString()).commit();
			activity.prefsEditor.putString("phone_num", activity.phoneInput.getText().toString()).commit();
			activity.prefsEditor.putString("post_code", activity.postCodeInput.getText().toString()).commit();
			ModifyAddressTask addressTask = new ModifyAddressTask();
			AppUtils.initPreferences(activity);
			// The session id comes from "sid" in AppUtils.preferences, readied by initPreferences
			// just above; a missing key gives an empty string.
			addressTask.sessionId = AppUtils.preferences.getString("sid", "");
			// Example: name A, address B, phone 1, post 2 give "A/B/1/2".
			addressTask.address =  name + "/" + address + "/" + phone + "/" + post ;
			addressTask.execute();
			addressTask.setListener(new SaveAddressCallback(this));
			
			// This toast and finish run without waiting for the task, so the page closes whatever
			// the server answers.
			Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}
}

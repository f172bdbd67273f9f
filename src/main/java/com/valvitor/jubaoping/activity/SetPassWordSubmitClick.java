/*
 * Checks the two password fields locally in a fixed order: empty, then AppUtils.isValidPassword,
 * then match, stopping at the first failure with a toast. The forget flag in preferences picks the
 * branch. Either a RegisterTask in forget mode reports to RegisterDetailResultCallback, or the
 * pair goes to RegisterDetailActivity through psw1 and psw2.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.RegisterTask;

/**
 * Checks the two passwords. After a forgotten password it saves the new one on the server; during
 * a registration it keeps them for the details screen and opens it.
 */
class SetPassWordSubmitClick implements View.OnClickListener {

	final SetPassWordActivity activity;

	SetPassWordSubmitClick(SetPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String password = activity.passwordInput.getText().toString();
		String confirm = activity.confirmInput.getText().toString();
		if ("".equals(password) || "".equals(confirm)) {
			Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!AppUtils.isValidPassword(password)) {
			Toast.makeText(activity, "密码少于六位", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!password.equals(confirm)) {
			Toast.makeText(activity, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity.prefs.getBoolean("forget", false)) {
			RegisterTask task = new RegisterTask();
			task.forgetMode = true;
			// With no stored phone the empty-string default is what the task receives.
			task.mobile = activity.prefs.getString("phone", "");
			task.forgetPassword = password;
			task.forgetConfirmPassword = confirm;
			task.setListener(new RegisterDetailResultCallback(activity, activity.prefsEditor));
			task.execute();
		} else {
			// These keys are removed again by RegisterDetailResultCallback once a registration
			// succeeds.
			activity.prefsEditor.putString("psw1", password).putString("psw2", confirm).commit();
			activity.startActivity(new Intent(activity, RegisterDetailActivity.class));
		}
	}
}

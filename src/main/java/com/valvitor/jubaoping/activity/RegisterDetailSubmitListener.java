/*
 * Gathers the registration details and earlier stored values, checks birth date and gender, then
 * sends a RegisterTask. Its result goes to RegisterDetailResultCallback.
 */
package com.valvitor.jubaoping.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.RegisterTask;

class RegisterDetailSubmitListener implements View.OnClickListener {
	final RegisterDetailActivity activity;

	RegisterDetailSubmitListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 提取注册的用户信息，向服务端发送注册请求
		String psw1 = activity.prefs.getString("psw1", "");
		String psw2 = activity.prefs.getString("psw2", "");
		activity.inviteCode = activity.inviteInput.getText().toString();
		if (activity.birthYear == null || "".equals(activity.birthYear)) {
			Toast.makeText(activity, "请选择出生年月", Toast.LENGTH_SHORT).show();
			return;
		}
		// "-1" means neither gender option has been checked.
		if ("-1".equals(activity.gender)) {
			Toast.makeText(activity, "请选择性别", Toast.LENGTH_SHORT).show();
			return;
		}
		RegisterTask registerTask = new RegisterTask();

		registerTask.inviteCode = activity.inviteCode;

		registerTask.mobile = activity.prefs.getString("phone", "");
		// 是否是忘记密码
		registerTask.forgetMode = activity.prefs.getBoolean("forget", false);
		// 设置密码
		registerTask.password = psw1;
		registerTask.confirmPassword = psw2;
		// 用户性别
		registerTask.sex = activity.gender;
		// 是否是忘记密码
		registerTask.forgetMode = false;
		// The agent text joins the OS release and the device model with "/", so release 9 gives
		// "9/" followed by the model.
		registerTask.userAgent = new StringBuilder().append(android.os.Build.VERSION.RELEASE).append("/").append(android.os.Build.MODEL).toString();
		// 生日，格式为：2001年2月28日
		registerTask.birthYear = activity.birthYear;

		// 设备ID和mac地址
		TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId needs the phone-state permission and throws SecurityException without it.
		registerTask.androidId = manager.getDeviceId();
		registerTask.mac = AppUtils.getMacAddress(activity.getApplicationContext());

		try {
			ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			// The channel number comes from the app's manifest meta-data. Bundle.getInt returns 0
			// when the key is absent. A failed lookup leaves selectedYear at its previous value,
			// which is then sent.
			activity.selectedYear = appInfo.metaData.getInt("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		registerTask.channelId = activity.selectedYear;
		registerTask.execute();
		registerTask.setListener(new RegisterDetailResultCallback(this));

	}
}

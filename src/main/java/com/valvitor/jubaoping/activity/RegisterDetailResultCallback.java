/*
 * Handles a finished RegisterTask by its resultCode. Code 1 stores the session and flags in
 * preferences, drops the kept passwords and opens the main screen, while each negative code maps
 * to one toast. The two constructors serve both entry points, so SetPassWordSubmitClick can use it
 * with its own activity and editor.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.valvitor.jubaoping.task.RegisterTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

/**
 * Ends a registration or a new password for a forgotten one: on success the session is stored and
 * the main screen opens, which closes the registration screens; otherwise a toast says why.
 */
class RegisterDetailResultCallback implements TaskListener {

	final Activity activity;
	final SharedPreferences.Editor prefsEditor;

	/**
	 * Takes the activity and the preferences editor from the details screen's submit listener.
	 */
	RegisterDetailResultCallback(RegisterDetailSubmitListener listener) {
		this(listener.activity, listener.activity.prefsEditor);
	}

	RegisterDetailResultCallback(Activity activity, SharedPreferences.Editor prefsEditor) {
		this.activity = activity;
		this.prefsEditor = prefsEditor;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		RegisterTask registerTask = (RegisterTask) task;
		switch (registerTask.resultCode) {
		case 1:
			// commit writes synchronously before the main screen starts, and psw1 and psw2, left
			// by SetPassWordSubmitClick, are removed so the passwords do not stay in preferences.
			prefsEditor.putString("sid", registerTask.sessionId).putBoolean("forget", false)
					.putBoolean("WASCHECKIN", true).putBoolean("SHOW_MAIN", true)
					.putBoolean("lockScreen", true).remove("psw1").remove("psw2").commit();
			activity.startActivity(new Intent(activity, MainActivity.class));
			activity.finish();
			break;
		case -1:
			Toast.makeText(activity, "非正确手机号", Toast.LENGTH_SHORT).show();
			break;
		case -2:
			Toast.makeText(activity, "密码少于六位", Toast.LENGTH_SHORT).show();
			break;
		case -3:
			Toast.makeText(activity, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
			break;
		case -4:
			Toast.makeText(activity, "该手机已经存在", Toast.LENGTH_SHORT).show();
			break;
		// Any other code, such as 0 or an unknown value, gets the generic retry message.
		default:
			Toast.makeText(activity, "提交失败，请重试", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}

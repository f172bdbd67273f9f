/*
 * Reacts to a version check result. It shows toasts for network failure, missing version info and
 * an already-current version. For an available update it stores versionTask and the forced flag on
 * MainActivity, saves "force" for the download listeners and shows the matching dialog.
 */
package com.valvitor.jubaoping.activity;

import android.widget.Toast;

import com.valvitor.jubaoping.control.UpdateResultListener;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.VersionUpdateTask;

class UpdateCheckCallback implements UpdateResultListener{

	final MainActivity activity;

	UpdateCheckCallback(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onUpdateResult(VersionUpdateTask versionTask, int result) {
		switch(result){
		case -2:Toast.makeText(activity.getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();break;
		// Case 0 is an optional update. Its dialog appears only while checkUpdate is true, and
		// CloseUpdateClickListener clears that flag.
		case 0:activity.versionTask = versionTask;activity.forceUpdate = false;
			AppUtils.initPreferences(MainActivity.appContext);AppUtils.preferences.edit().putBoolean("force", false).commit();
			if(activity.updateDialog!=null && activity.checkUpdate){activity.updateDialog.show();}
			break;
		// Case 1 is a forced update, and its dialog is shown whenever it exists, whatever the
		// value of checkUpdate.
		case 1:activity.forceUpdate = true;
		  activity.versionTask = versionTask;AppUtils.initPreferences(MainActivity.appContext);AppUtils.preferences.edit().putBoolean("force", true).commit();
		  if(activity.forceUpdateDialog!=null){activity.forceProgressText.setText("重要更新");activity.forceUpdateDialog.show();}
		  break;
		
		// The already-current toast appears only when paused is set, and paused is then cleared so
		// the toast shows once. A result outside -3 to 1 does nothing.
		case -1:if(activity.paused){Toast.makeText(activity.getApplicationContext(), "当前已是最新版本", Toast.LENGTH_SHORT).show();activity.paused = false;} break;
		case -3:Toast.makeText(activity.getApplicationContext(), "无版本信息", Toast.LENGTH_SHORT).show();break;
		}
	}
}

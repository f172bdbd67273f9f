/*
 * Keeps one lazily created guard that checks preferences for a stored sid and sends the user to
 * LogInActivity when none is found.
 */
package com.valvitor.jubaoping.control;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.valvitor.jubaoping.activity.LogInActivity;
import com.valvitor.jubaoping.task.AppUtils;

public class LoginGuard {
	
	public static LoginGuard instance=null;
	private LoginGuard()
	{
		
	}	
	
	public static LoginGuard getInstance()
	{
		if(instance==null)instance= new LoginGuard();
		return instance;
	}
	
	
	public boolean redirectIfNotLoggedIn(Activity act)
	{		
		AppUtils.initPreferences(act);
		String sid=AppUtils.preferences.getString("sid", "");
		// An empty or missing sid counts as logged out. The method then starts the login activity,
		// shows a long toast and returns true, while any other sid returns false.
		if(sid.equals(""))
		{
			Intent intent = new Intent(act, LogInActivity.class);
			act.startActivity(intent);
			Toast toast=Toast.makeText(act, "请登陆，继续试用点击返回", Toast.LENGTH_LONG);
			toast.show();
			return true;
		}
		return false;
	}
}

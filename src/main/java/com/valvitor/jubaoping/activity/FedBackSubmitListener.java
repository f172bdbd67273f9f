/*
 * Submits the text typed on the feedback screen after three checks: the login guard must let it
 * through, at least 30 minutes must have passed since the last successful submission, and the text
 * must be ten characters or longer. The task's outcome goes to FedBackSubmitCallback.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;
import android.widget.Toast;

import com.valvitor.jubaoping.control.LoginGuard;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.UserFeedbackTask;

class FedBackSubmitListener implements View.OnClickListener{
	
	final FedBackActivity activity;

	FedBackSubmitListener(FedBackActivity fedBackActivity) {
		this.activity = fedBackActivity;
	}

	@Override
	public void onClick(View v) {
		// Only a false result from the guard lets the submission go ahead.
		if(!LoginGuard.getInstance().redirectIfNotLoggedIn(activity.activity)){
			AppUtils.initPreferences(activity.context);
			long lastSubmitTime = AppUtils.preferences.getLong("FEDBACKTIME", 0L);
			// 30*60*1000 ms is 30 minutes; with no stored time the default 0 makes the gap large,
			// so a first submission passes.
			if(System.currentTimeMillis()-lastSubmitTime<30*60*1000L){
				Toast.makeText(activity.context, "您的问题已提交，请勿反复提交！", Toast.LENGTH_LONG).show();
			}else{
				final String content = activity.contentEdit.getText().toString();
				// Length is counted in Java chars, so a 9-character message is refused with a
				// toast and nothing is sent.
				if(content==null||content.length()<10){
					Toast.makeText(activity, "请输入10个字以上", Toast.LENGTH_SHORT).show();
					return;
				}
				UserFeedbackTask task = new UserFeedbackTask();
				AppUtils.initPreferences(activity.getApplicationContext());
				task.sid = AppUtils.preferences.getString("sid", "");
				task.content = content;
				task.execute();
				task.setListener(new FedBackSubmitCallback(this));
			}
		}
	}

}

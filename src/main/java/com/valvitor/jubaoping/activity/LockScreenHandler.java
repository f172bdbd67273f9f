/*
 * Runs the lock screen's actions for three message codes. For stateOn it claims a reward: if an
 * amount saved by RightMoneySaveCallback is waiting it sends SwipeMoneyTask and clears the saved
 * amount, otherwise it sends SwipeTask, whose callback saves the next amount; the lock screen then
 * closes. For stateOff it opens the current ad according to its category and reports it to the
 * server, or shares to WeChat Moments when no ad is set. Code 0x002 refreshes the date and time
 * labels.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.control.LoginGuard;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.SwipeConnectTask;
import com.valvitor.jubaoping.task.SwipeFeedbackTask;
import com.valvitor.jubaoping.task.SwipeMoneyTask;
import com.valvitor.jubaoping.task.SwipeTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class LockScreenHandler extends Handler{
	
	final LockScreenActivity activity;

	LockScreenHandler(LockScreenActivity local) {
		this.activity = local;
	}

	@Override
	public void handleMessage(Message msg) {
		if(LockScreenActivity.stateOn == msg.what){
			try {
				// The 200 ms sleep blocks the thread this handler runs on before acting.
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// A true result from the guard closes the lock screen without claiming a reward.
			if(LoginGuard.getInstance().redirectIfNotLoggedIn(activity.activity)){
				activity.finish();
			}else{
				AppUtils.initPreferences(activity);
				// An amount stored by RightMoneySaveCallback after an earlier swipe; an empty
				// string means none is waiting.
				final String rightMoney = AppUtils.preferences.getString("RightMoney", "");
				if(!"".equals(rightMoney)){
					SwipeMoneyTask task = new SwipeMoneyTask();
					task.sessionId = AppUtils.preferences.getString("sid", "");
					task.execute();
					task.setListener(new RightMoneyCallback(this, rightMoney));
					AppUtils.initPreferences(activity);
					// Cleared right away, so each saved amount is claimed once even if the task
					// later fails.
					AppUtils.preferences.edit().putString("RightMoney", "").commit();
				}else{
					SwipeTask task = new SwipeTask();
					AppUtils.initPreferences(activity);
					task.sessionId = AppUtils.preferences.getString("sid", "");
					task.execute();
					task.setListener(new RightMoneySaveCallback(this));
				}
				activity.finish();
			}
		}else if(LockScreenActivity.stateOff == msg.what){
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if(activity.currentAd != null){
				// Category 2 opens the app detail screen with the ad passed through MyApplication,
				// category 3 opens the ad's web page; any other category only closes the lock
				// screen.
				if(activity.currentAd.categoryId==2){
					Intent intent = new Intent(activity,AppDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					MyApplication app = (MyApplication)activity.getApplication();
					app.putValue("AD", activity.currentAd);
					activity.startActivity(intent);
					SwipeFeedbackTask feedback = new SwipeFeedbackTask();
					if(activity.currentAd != null){
						feedback.adsId = activity.currentAd.adId+"";
						AppUtils.initPreferences(activity.getApplicationContext());
						feedback.sessionId = AppUtils.preferences.getString("sid", "");
						feedback.execute();
						feedback.setListener(new AdStatCallback(this));
					}
				}else if(activity.currentAd.categoryId == 3){
					SwipeConnectTask connectTask = new SwipeConnectTask();
					AppUtils.initPreferences(activity);
					connectTask.sessionId = AppUtils.preferences.getString("sid","");
					connectTask.adsId = activity.currentAd.adId + "";
					connectTask.execute();
					connectTask.setListener(new SwipeConnectCallback(this));
					Intent intent = new Intent(activity,ADWebActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("ad", activity.currentAd);
					activity.startActivity(intent);
				}
				activity.finish();
			}else{
				// No ad is set, so the stored user id is shared to WeChat Moments instead.
				AppUtils.initPreferences(activity);
				String uid = AppUtils.preferences.getString("userid", "");
				AppUtils.shareToWechatMoments(activity,uid);
				activity.finish();
			}
		}else if(msg.what == 0x002){
			Calendar c = Calendar.getInstance();
			int weekcounts = c.get(Calendar.WEEK_OF_MONTH);
			SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
			String time = sdf.format(new Date());
			SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
			// The date line reads yyyy-MM-dd, two spaces, then the weekday text the activity
			// builds from the calendar.
			String dateString = date.format(new Date())+"  "+activity.getWeekdayText(c);
			activity.dateView.setText(dateString);
			activity.timeView.setText(time);
		}
	}
	
}

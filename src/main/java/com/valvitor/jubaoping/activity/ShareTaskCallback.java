/*
 * After a share feedback task ends, stores today's day-start time under a per-platform key, picks
 * that platform's stored reward amount, and shows a reward notification when the result is 1;
 * message 100 is sent to dataHandler in every case.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.ShareFeedbackTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.util.Calendar;
import java.util.Date;

/**
 * ShareFeedbackTask是一个异步任务，通过该对象在任务完成时更新界面
 */
class ShareTaskCallback implements TaskListener {

	final MainActivity activity;
	/**
	 * Values 10, 11 and 12 select the keys below; any other value writes no timestamp.
	 */
	private final int shareType;
	private final int rewardType;

	ShareTaskCallback(final MainActivity activity, int type, int rewardType) {
		this.activity = activity;
		this.shareType = type;
		this.rewardType = rewardType;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onTaskFinished(ServerTask task) {
		ShareFeedbackTask shareTask = (ShareFeedbackTask) task;
		String shareMoney = "";
		
		Calendar c = Calendar.getInstance(); /* 当前日期 */
		c.setTime(new Date());
		// Passes the current day of month to AppUtils.getDayStartMillis to get the value stored as
		// today.
		long today = AppUtils.getDayStartMillis(c.get(Calendar.DAY_OF_MONTH));
		
		AppUtils.initPreferences(activity.getApplicationContext());
		// Timestamps are written before the result is checked, so they are saved even when
		// resultCode is not 1.
		if (shareType == 10) {
			AppUtils.preferences.edit()
					.putLong("SHARE_TO_WECAT_LONG", today) /* 分享成功 */
					.commit();
			shareMoney = AppUtils.preferences.getString("task_pyq_money", "");
		} else if (shareType == 11){
			AppUtils.preferences.edit()
					.putLong("SHARE_TO_QZONE_LONG", today) /* 分享成功 */
					.commit();
			shareMoney = AppUtils.preferences.getString("task_qzone_money", "");
		} else if (shareType == 12){
			AppUtils.preferences.edit()
					.putLong("SHARE_TO_WEIBO_LONG", today) /* 分享成功 */
					.commit();
			shareMoney = AppUtils.preferences.getString("task_weibo_money", "");
		}
		
		if (shareTask.resultCode == 1) { /* 分享反馈成功 */
			// An empty amount, from a missing key or an unknown share type, falls back to "0.08".
			if (!"".equals(shareMoney)) {
				AppUtils.showRewardNotification(activity.getApplicationContext(), rewardType, shareMoney);
			} else {
				AppUtils.showRewardNotification(activity.getApplicationContext(), rewardType, 
						"0.08");
			}
		}
		activity.dataHandler.sendEmptyMessage(100);
	}
}

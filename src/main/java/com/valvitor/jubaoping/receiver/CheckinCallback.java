/*
 * Handles the reply of the SignInTask that AlarmReceiver starts for ads whose taskState is 5.
 * Result 1 shows a reward notification for the ad's checkInMoney and records today's date as the
 * check-in day. Results -2 and -3 record the date without a notification, and other codes leave
 * the ad untouched. The date is set on the AdInfo and written to its row, so the two stay in step.
 */
package com.valvitor.jubaoping.receiver;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.SignInTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class CheckinCallback implements TaskListener {
	final AlarmReceiver receiver;
	private final Context context;
	private final AdInfo ad;

	CheckinCallback(AlarmReceiver receiver, Context context, AdInfo ad) {
		this.receiver = receiver;
		this.context = context;
		this.ad = ad;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onTaskFinished(ServerTask serverTask) {
		SignInTask signTask = (SignInTask) serverTask;
		if (signTask.resultCode == 1){ // 签到成功
			AppUtils.showRewardNotification(
					context,
					ad.adId,
					ad.checkInMoney);
					
					// The day is formatted in the device's default time zone as yyyy-MM-dd. It is
					// kept in checkInDate and saved to the qdDate column.
					ad.checkInDate=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
					ContentValues values=new ContentValues();
	    			values.put("qdDate", ad.checkInDate);
	    			// The DAO is opened just for this write and closed afterwards, and updateAd
	    			// receives only the qdDate column.
	    			AdDao adDao=new AdDao();
	    			adDao.open(context);
	    			adDao.updateAd(ad, values);
	    			adDao.close();
		} else if (signTask.resultCode == -2 || signTask.resultCode == -3){ // 当作已成功处理，但不提示奖励
			ad.checkInDate=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			ContentValues values=new ContentValues();
			values.put("qdDate", ad.checkInDate);
			AdDao adDao=new AdDao();
			adDao.open(context);
			adDao.updateAd(ad, values);
			adDao.close();
		}
	}
}

/*
 * Handles taps on the Weibo share task behind the LoginGuard check. Unlike the WeChat and QZone
 * listeners, it only calls shareWeibo and makes no report call here.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.valvitor.jubaoping.control.LoginGuard;

import java.text.SimpleDateFormat;
import java.util.Date;

class WeiboShareClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	WeiboShareClickListener(MainActivity activity){
		this.activity = activity;
	}
	

	@SuppressLint("SimpleDateFormat")
	public void onClick(View v){
		if(!LoginGuard.getInstance().redirectIfNotLoggedIn(activity.self)){
		if(activity.weiboShareable){
			activity.shareWeibo();
		}else{
			if(activity.config != null){
				// Follows the same next-date rule as the other share tasks: lastWeiboShare plus
				// shareInterval converted from seconds to milliseconds, shown as month and day.
				long time = activity.lastWeiboShare + (activity.config.shareInterval*1000);
				Date next = new Date(time);
				SimpleDateFormat s = new SimpleDateFormat("MM月dd日");
				String content = s.format(next);
				Toast.makeText(activity.getApplicationContext(), "任务已完成，下次任务时间为：" + content, Toast.LENGTH_SHORT).show();
			}else{
				// Without config there is no interval to add, so only a generic completed toast
				// appears.
				Toast.makeText(activity.getApplicationContext(), "今日任务已完成", Toast.LENGTH_SHORT).show();
			}
		   }
	  }
	}
}

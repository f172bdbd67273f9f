/*
 * Handles taps on the WeChat Moments share task once LoginGuard lets them through. A shareable
 * task shares and reports at once; otherwise a toast shows the next available date, or a plain
 * completed message when there is no config.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.valvitor.jubaoping.control.LoginGuard;

import java.text.SimpleDateFormat;
import java.util.Date;

class WechatShareClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	WechatShareClickListener(MainActivity activity){
		this.activity = activity;
	}
	

	@SuppressLint("SimpleDateFormat")
	public void onClick(View v){
		if(!LoginGuard.getInstance().redirectIfNotLoggedIn(activity.self)){
		if(activity.wechatShareable){
			activity.shareWechatMoments();
			activity.reportWechatShare();
		}else{
			if(activity.config != null){
				// The next date is lastWechatShare in milliseconds plus shareInterval seconds
				// times 1000. With an interval of 3600 it falls one hour after the last share, so
				// the day shown may still be today.
				long time = activity.lastWechatShare + (activity.config.shareInterval*1000);
				Date next = new Date(time);
				SimpleDateFormat s = new SimpleDateFormat("MM月dd日");
				String content = s.format(next);
				Toast.makeText(activity.getApplicationContext(), "任务已完成，下次任务时间为：" + content, Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(activity.getApplicationContext(), "今日任务已完成", Toast.LENGTH_SHORT).show();
			}
		   }
	  }
	}
}

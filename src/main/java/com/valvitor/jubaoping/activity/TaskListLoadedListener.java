/*
 * Turns the server's task list into rows of MainActivity's task list. On success it first checks
 * that the device date matches the server date, then keeps the server-listed ads found in the
 * local ad database. It inflates a row for each, with logo, title and reward text, and wires the
 * row's reward views to rewardClickListener. A failure code, a date mismatch or an empty result
 * leaves only the empty footer. The loading dialog is closed at the end in every case.
 */
package com.valvitor.jubaoping.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.AdTaskListTask;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ImageLoader;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class TaskListLoadedListener implements TaskListener {

	final MainActivity activity;
	
	TaskListLoadedListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onTaskFinished(ServerTask result) {
		
		AdTaskListTask task = (AdTaskListTask) result;	
		if(task.resultCode == 1){
		// Both dates are formatted as yyyy-MM-dd in the same default time zone, so only a device
		// clock set to a different day fails the check.
		String curTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String serTime = "";
		long timeLong = task.serverTime;
		if(timeLong != 0){
			// serverTime is in seconds, hence the factor of 1000 for Date. When it is 0, serTime
			// stays empty and never equals curTime, so the else branch runs and shows an empty
			// date in its message.
			serTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeLong*1000));
		}
		if(curTime.equals(serTime)){
			ArrayList<AdInfo> serverAds = task.adsList;
			AdDao dao = new AdDao();
			// The DAO is opened only for getAllAds and closed before any row is built.
			dao.open(MainActivity.appContext);
			ArrayList<AdInfo> localAds = dao.getAllAds();
			dao.close();
			
			ArrayList<AdInfo> list = new ArrayList<AdInfo>();
			// Keeps the local copy of each ad that the server also lists, matched by adId, with
			// the server's taskState. Ads whose checkInDate equals today's date are skipped. A duplicate
			// adId is added once per match.
			for(int i=0;i<serverAds.size();i++){
				for(int j=0;j<localAds.size();j++){
					if(serverAds.get(i).adId == localAds.get(j).adId){
						AdInfo info = localAds.get(j);
						if(!curTime.equals(info.checkInDate)){
							info.taskState = serverAds.get(i).taskState;
							list.add(info);
						}
					}
				}
			}
			
			//清空原任务列表
			activity.taskListLayout.removeAllViews();
			int count = 0;
			//依次添加加载的任务
			for(int i=0;i<list.size();i++){
				AdInfo info = list.get(i);
				View taskItem = activity.getLayoutInflater().inflate(R.layout.task_item, null);
				ViewHolder holder = new ViewHolder(activity,taskItem);
				
				// A logo file already cached for uploadFiles is decoded directly; otherwise
				// loading is handed to ImageLoader with size arguments 0, 0.
				String path = AppUtils.getLogoCachePath(info.uploadFiles);
				File f = new File(path);
				if(f.exists()){
					Bitmap cache = BitmapFactory.decodeFile(path);
					holder.icon.setImageBitmap(cache);
				}else{
					ImageLoader.getInstance().load(info.uploadFiles,holder.icon,0,0);
				}
				holder.title.setText(info.title);
				// taskState 4 shows nextMoney and taskState 5 shows checkInMoney. Other states keep the
				// layout's default subtitle.
				if(info.taskState == 4){
					holder.subtitle.setText(info.nextMoney+"元");
				}else if(info.taskState == 5){
					holder.subtitle.setText(info.checkInMoney+"元");
				}
				// Both reward views share rewardClickListener: amount carries the ad under
				// TAG_KEY_ADVERT and label carries it under TAG_KEY_ADVERT_DATA.
				holder.amount.setTag(R.id.TAG_KEY_ADVERT,info);
				holder.amount.setOnClickListener(activity.rewardClickListener);
				holder.label.setTag(R.id.TAG_KEY_ADVERT_DATA,info);
				holder.label.setOnClickListener(activity.rewardClickListener);
				
				count++;
				
				ViewPager.LayoutParams p1 = new ViewPager.LayoutParams();
				p1.width = ViewPager.LayoutParams.MATCH_PARENT;
				p1.height = ViewPager.LayoutParams.MATCH_PARENT;
				activity.taskListLayout.addView(taskItem,p1);
				
				LinearLayout divider = new LinearLayout(MainActivity.appContext);
				ViewPager.LayoutParams p2 = new ViewPager.LayoutParams();
				p2.width = ViewPager.LayoutParams.MATCH_PARENT;
				// After every row comes an empty LinearLayout 8 pixels high that acts as a
				// divider.
				p2.height = 8;
				activity.taskListLayout.addView(divider, p2);
			}
			// count ends equal to list.size(). It is zero when no server ad matched a local one or
			// every match is already checked in today, and then only the empty footer is shown.
			if(count == 0){
				ViewPager.LayoutParams p1 = new ViewPager.LayoutParams();
				p1.width = ViewPager.LayoutParams.WRAP_CONTENT;
				p1.height = ViewPager.LayoutParams.WRAP_CONTENT;
				activity.taskListLayout.removeAllViews();
				activity.taskListLayout.addView(activity.emptyFooter, p1);
			}
		}else{
			//添加无任务条目
			ViewPager.LayoutParams p1 = new ViewPager.LayoutParams();
			p1.width = ViewPager.LayoutParams.WRAP_CONTENT;
			p1.height = ViewPager.LayoutParams.WRAP_CONTENT;
			activity.taskListLayout.removeAllViews();
			activity.taskListLayout.addView(activity.emptyFooter, p1);
			Toast.makeText(MainActivity.appContext, "您的手机日期不正确，无法获取任务列表。当前日期应为："+serTime, Toast.LENGTH_LONG).show();
		}
	}else if(task.resultCode == -2){
		//添加无任务条目
		ViewPager.LayoutParams p1 = new ViewPager.LayoutParams();
		p1.width = ViewPager.LayoutParams.WRAP_CONTENT;
		p1.height = ViewPager.LayoutParams.WRAP_CONTENT;
		activity.taskListLayout.removeAllViews();
		activity.taskListLayout.addView(activity.emptyFooter, p1);
	}else{
		//添加无任务条目
		ViewPager.LayoutParams p1 = new ViewPager.LayoutParams();
		p1.width = ViewPager.LayoutParams.WRAP_CONTENT;
		p1.height = ViewPager.LayoutParams.WRAP_CONTENT;
		activity.taskListLayout.removeAllViews();
		activity.taskListLayout.addView(activity.emptyFooter, p1);
	}
	// Runs after every branch, so the loading dialog closes whether or not any tasks were loaded.
	if(activity.loadingDialog!=null && activity.loadingDialog.isShowing()){
		activity.loadingDialog.dismiss();
	}
	}	
}

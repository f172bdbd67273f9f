/*
 * Routes taps on task-list advert rows. A tap on the advert opens AppDetailActivity and hands it
 * the tapped AdInfo through MyApplication under the key "AD". A tap on the reward amount records
 * the chosen task on MainActivity and opens the notice dialog.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.model.TaskRecord;

class AdItemClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	AdItemClickListener(MainActivity activity){
		this.activity = activity;
	}

	public void onClick(View v){
		if(v.getId() == R.id.task_list_item_advert){
			Intent intent = new Intent(MainActivity.appContext,AppDetailActivity.class);
			AdInfo info = (AdInfo) v.getTag(R.id.TAG_KEY_ADVERT);
			if(info!=null){
				((MyApplication)activity.getApplication()).putValue("AD", info);
				MainActivity.appContext.startActivity(intent);
			}
		}else if(v.getId() == R.id.task_list_item_reward_amount){
			activity.currentTask = null;
			activity.currentItem = null;
			// Either tag may be missing, which leaves the field null; SubmitClickListener checks
			// both fields for null before using them.
			activity.currentTask = (AdInfo) v.getTag(R.id.TAG_KEY_ADVERT_DATA);
			activity.currentItem = (TaskRecord) v.getTag(R.id.TAG_KEY_ADVERT_ITEM);
			
			activity.noticeDialog.show();
		}
	}
}

/*
 * Confirms the reward task chosen through AdItemClickListener. It removes that ad through
 * AdManager, saves a report for its task record, reloads exchange data, redraws the task list and
 * closes the notice dialog.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

import com.valvitor.jubaoping.control.AdManager;
import com.valvitor.jubaoping.control.ReportSaver;

class SubmitClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	SubmitClickListener(MainActivity activity){
		this.activity = activity;
	}

	public void onClick(View v){
		
		ReportSaver saver = new ReportSaver(MainActivity.appContext);
		if(activity.currentTask != null){
			AdManager manager = new AdManager(activity.getApplicationContext());
			manager.removeAd(activity.currentTask);
		}
		if(activity.currentItem != null){
			saver.saveReport(activity.currentItem);
		}
		// The reload and re-render run after the removal and the save, so the refresh works on the
		// changed state.
		activity.loadExchangeData();
		activity.renderTaskList();
		
		if(activity.noticeDialog!=null && activity.noticeDialog.isShowing()){
			activity.noticeDialog.dismiss();
		}
	}
}

package com.valvitor.jubaoping.activity;

import android.widget.TextView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.model.FileCache;
import com.valvitor.jubaoping.task.GuestbookTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.util.ArrayList;

class FedBackLoadCallback implements TaskListener{

	final FedBackActivity activity;

	FedBackLoadCallback(FedBackActivity fedBackActivity) {
		this.activity = fedBackActivity;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		// Only paths that leave showLoading true dismiss the dialog. Refresh and load-more both
		// set it false.
		activity.onRefreshDone();
		if(activity.showLoading){
			activity.loadingDialog.dismiss();
		}
		GuestbookTask fedTask = (GuestbookTask) task;
		if(fedTask.result == 1){
			ArrayList<FileCache> messages = fedTask.messages;
			// An empty page changes the footer to say that everything is loaded.
			if(messages.size()==0){
				TextView textView = (TextView)activity.listView.getFootView().findViewById(R.id.text_state);
				textView.setText("已全部加载");
			}else{
				// loadMode 2 comes from pull-to-refresh and 1 from the
				// load-more row. Other values add nothing.
				if(activity.loadMode == 2){
					activity.adapter.addItems(messages, true);
				}else if(activity.loadMode == 1){
					activity.adapter.addItems(messages,false);
				}
				activity.adapter.notifyDataSetChanged();
			}
		}else if(activity.loadMode == 1){
			// A failed load-more asks for the same page again on the next tap.
			activity.pageIndex--;
		}
	}
	
}

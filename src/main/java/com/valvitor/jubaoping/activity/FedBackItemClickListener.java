package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvitor.jubaoping.model.FileCache;

class FedBackItemClickListener implements AdapterView.OnItemClickListener{

	final FedBackActivity activity;
	
	FedBackItemClickListener(FedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The last row is the load-more footer. loadMode 1 tells FedBackLoadCallback to use append
		// mode for the next page. Other rows open their message.
		if(parent.getCount()==position+1){
			activity.loadMode = 1;
			activity.pageIndex ++;
			activity.showLoading = false;
			activity.loadFeedback();
		}else{
			Intent intent = new Intent(activity,UserMessageDetailActivity.class);
			intent.putExtra("message", (FileCache) parent.getItemAtPosition(position));
			activity.startActivity(intent);
		}
	}
	
}

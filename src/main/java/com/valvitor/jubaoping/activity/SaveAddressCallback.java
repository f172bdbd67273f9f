/*
 * Shows a "修改成功" toast on the address activity when the ModifyAddressTask returns 1; other result
 * codes show nothing.
 */
package com.valvitor.jubaoping.activity;

import android.widget.Toast;

import com.valvitor.jubaoping.task.ModifyAddressTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

/**
 * 地址修改任务完成后的回调
 */
class SaveAddressCallback implements TaskListener {
	
	final SaveAddressClickListener listener;
	SaveAddressCallback(SaveAddressClickListener listener) {
		// The click listener is kept only to reach its activity as the toast context.
		this.listener = listener;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		ModifyAddressTask addressTask = (ModifyAddressTask) task;
		
		switch (addressTask.resultCode) {
		case 1:
			Toast.makeText(listener.activity, "修改成功", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}

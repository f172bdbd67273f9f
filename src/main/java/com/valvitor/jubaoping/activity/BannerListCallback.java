/*
 * Task callback that replaces the local notice cache with the list fetched by a TitleListTask, but
 * only when that list holds more than 8 notices.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.model.Notice;
import com.valvitor.jubaoping.control.StorageManager;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;
import com.valvitor.jubaoping.task.TitleListTask;

import java.util.ArrayList;

/**
 * 闭包，公告列表加载完成后写入本地缓存
 */
class BannerListCallback implements TaskListener {
	
	BannerListCallback() {
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		TitleListTask titleTask = (TitleListTask) task;
		ArrayList<Notice> arrayList = titleTask.titles;
		// Example: 9 notices clear the store and then save all 9 in list order; 8 or fewer, or a
		// null list, leave the cache untouched.
		if (arrayList != null && arrayList.size() > 8) {
			StorageManager manager = new StorageManager(MainActivity.appContext);
			manager.clearData();
			
			for (int i = 0; i < arrayList.size(); i ++) {
				StorageManager storageManager = new StorageManager(MainActivity.appContext);
				storageManager.saveData(arrayList.get(i));
			}
		}
	}
}

/*
 * Saves, draws at random or clears Notice records in a local table through AdDao. Each method
 * opens and closes its own connection.
 */
package com.valvitor.jubaoping.control;

import android.content.Context;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.Notice;

/**
 * 管理缓存他人的举报记录
 */
public class StorageManager {
	
	public Context context;
	public StorageManager(Context context) {
		this.context = context;
	}
		
	
	public Notice loadData()
	{
		AdDao dbAdapter = new AdDao();
		dbAdapter.open(context);
		// It returns whatever getRandomOtherUser yields, with no check here for an empty table.
		Notice notice=dbAdapter.getRandomOtherUser();
		dbAdapter.close();
		return notice;
	}	
		
	
	public void saveData(Notice data)
	{		
		AdDao dbAdapter = new AdDao();
		dbAdapter.open(context);
		dbAdapter.insertOtherUser(data);
		dbAdapter.close();		
	}
	
	public void clearData()
	{
		AdDao dbAdapter = new AdDao();
		dbAdapter.open(context);
		dbAdapter.clearOtherUsers();
		dbAdapter.close();
	}

}

/*
 * Serves the locally cached list of Reward trend items and refreshes it through an IncomeStatsTask
 * sent with the stored sid. ItemsLoadCallback writes the fetched list into the database, so
 * loadItems shows new data only after that callback has run.
 */
package com.valvitor.jubaoping.control;

import android.content.Context;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.Reward;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.IncomeStatsTask;

import java.util.ArrayList;

public class ItemRepository {
	
	Context context;
	
	public ItemRepository(Context context)
	{
		super();
		this.context=context;
	}
	
	public Reward getItem(int position)
	{
		ArrayList list=loadItems();
		// A cache with fewer than seven rows gives null. Each call reopens the database and
		// reloads the whole list, and position must be below its size.
		if(list.size()<7) return null;
		return (Reward) list.get(position);
	}
	
	public void fetchItems()
	{
		IncomeStatsTask task=new IncomeStatsTask();
		AppUtils.initPreferences(context);
		// With no saved login, an empty sid is sent.
		task.sid=AppUtils.preferences.getString("sid", "");
		task.execute();
		task.setListener(new ItemsLoadCallback(this));
	}
	
	public ArrayList loadItems()
	{
		AdDao dbAdapter = new AdDao();
		dbAdapter.open(context);
		ArrayList data=dbAdapter.getTrends();
		dbAdapter.close();
		return data;
	}

}

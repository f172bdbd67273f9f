/*
 * Stores the trend list of a finished IncomeStatsTask into the database of the owning
 * ItemRepository.
 */
package com.valvitor.jubaoping.control;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.task.IncomeStatsTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.util.ArrayList;

class ItemsLoadCallback implements TaskListener
{
	final ItemRepository repository;

	ItemsLoadCallback(ItemRepository repository)
	{
		this.repository = repository;
	}

	@Override
	public void onTaskFinished(ServerTask task)
	{
		IncomeStatsTask incomeTask = (IncomeStatsTask) task;
		// Only resultCode 1 replaces the cache. Any other code leaves the stored trends as they
		// were.
		if (incomeTask.resultCode != 1) {
			return;
		}
		ArrayList incomes = incomeTask.incomeList;
		AdDao dbAdapter = new AdDao();
		dbAdapter.open(repository.context);
		dbAdapter.saveTrends(incomes);
		dbAdapter.close();		
	}

}

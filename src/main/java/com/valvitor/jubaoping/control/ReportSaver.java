/*
 * Stores one TaskRecord per call by opening AdDao, inserting the record and closing it again, so
 * no connection is held between calls.
 */
package com.valvitor.jubaoping.control;

import android.content.Context;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.TaskRecord;

public class ReportSaver
{
	private Context context;

	public ReportSaver(Context context)
	{
		this.context = context;
	}

	public void saveReport(TaskRecord report)
	{
		AdDao dbAdapter = new AdDao();
		dbAdapter.open(context);			
		dbAdapter.insertTask(report);
		dbAdapter.close();

	}

}

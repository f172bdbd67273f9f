/*
 * Fills the income screen when the summary task ends: it shows the total, passes the income list
 * to the adapter with true as the second argument, refreshes the adapter and closes the loading
 * dialog.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.IncomeSummaryTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.util.ArrayList;

class IncomeLoadCallback implements TaskListener{

	final IncomeActivity activity;

	IncomeLoadCallback(IncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		IncomeSummaryTask incomeSummary = (IncomeSummaryTask) task;
		activity.totalText.setText(incomeSummary.incomeTotal);
		ArrayList incomes = incomeSummary.incomeList;
		activity.adapter.addItems(incomes, true);
		activity.adapter.refresh();
		activity.loadingDialog.dismiss();
	}

}

/*
 * Base for server calls: once done, the task hands itself to its listener, which reads results
 * from its public fields.
 */
package com.valvitor.jubaoping.task;

import android.os.AsyncTask;

public abstract class ServerTask extends AsyncTask {
	TaskListener listener;
	
	public void setListener(TaskListener listener) {
		this.listener = listener;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		if (listener != null) {
			listener.onTaskFinished(this);
		}
	}
}

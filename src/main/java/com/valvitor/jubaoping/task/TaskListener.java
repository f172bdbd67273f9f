/*
 * Receives a finished ServerTask, whose results are read through its fields.
 */
package com.valvitor.jubaoping.task;

public interface TaskListener {

	public void onTaskFinished(ServerTask task);
}

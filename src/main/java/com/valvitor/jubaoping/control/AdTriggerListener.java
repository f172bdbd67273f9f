/*
 * Callback run on AdMonitorLoop's thread, with true and the watched ad.
 */
package com.valvitor.jubaoping.control;

import com.valvitor.jubaoping.model.AdInfo;

public interface AdTriggerListener
{
	public void onTriggered(boolean success,AdInfo ad);
}

/*
 * Handler for MainActivity messages: what 100 refreshes the share state, and any other value is
 * ignored.
 */
package com.valvitor.jubaoping.activity;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler{
	
	final MainActivity activity;
	MainHandler(MainActivity activity){
		this.activity = activity;
	}

	public void handleMessage(Message msg){
		switch(msg.what){
			case 100:activity.refreshShareState();break;
		}
	}
}

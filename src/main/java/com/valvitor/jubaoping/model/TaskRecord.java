package com.valvitor.jubaoping.model;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TaskRecord implements Serializable{
	public int taskId;
	public int startTime;
	public int endTime;
	public int duration;
	public int status;
	public String taskName;

   @SuppressLint("SimpleDateFormat")
   @Override
	public String toString() {
		
	// Both int fields hold seconds since the epoch, formatted in the default time zone.
	return "任务id:"+taskId+"开始时间："+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime * 1000L))+"结束时间："+
			new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(endTime * 1000L))+"任务所需时间："+duration;
	}
}

package com.valvitor.jubaoping.model;

import java.io.Serializable;

/**
 * One feedback message and the reply to it, with their times.
 */
public class FileCache implements Serializable {
	public String content;
	public String replyContent;
	public int replyFlag;
	public long replyTime;
	public long addTime;
}

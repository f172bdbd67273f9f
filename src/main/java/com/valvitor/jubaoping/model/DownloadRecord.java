package com.valvitor.jubaoping.model;

/**
 * One article of the news list: id, title and time.
 */
public class DownloadRecord {
	public int articleId;
	public String title;
	public long addTime;
}

package com.valvitor.jubaoping.model;

/**
 * Plain data holder for a download id, its file path and time.
 */
public class DownloadRecord {
	public int downloadId;
	public String path;
	public long time;
}

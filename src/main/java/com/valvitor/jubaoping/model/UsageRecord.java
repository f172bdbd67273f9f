package com.valvitor.jubaoping.model;

/**
 * Download progress of one ad: bytes so far of the total.
 */
public class UsageRecord {
	public int adId;
	public long totalBytes;
	public long downloadedBytes;
}

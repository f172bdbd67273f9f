package com.valvitor.jubaoping.model;

/**
 * Plain data holder pairing an ad id with a start and end time.
 */
public class UsageRecord {
	public int adId;
	public long startTime;
	public long endTime;
}

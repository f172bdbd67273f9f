package com.valvitor.jubaoping.model;

/**
 * The settings row (config table); the counts and times start at zero.
 */
public class AppInfo {
	public String inviteMoney;
	public String inviteRule;
	public int firstAdsNum = 0;
	public int shareInterval = 0;
	public int nextAdsNum = 0;
	public String shareUrl;
	public String shareImageUrl;
	public String shareTitle;
	public String shareText;
	public int scanTime;
	public int adShowTimes;
}

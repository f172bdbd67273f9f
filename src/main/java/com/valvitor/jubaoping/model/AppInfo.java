package com.valvitor.jubaoping.model;

/**
 * Plain data holder; state, versionCode and progress start at zero.
 */
public class AppInfo {
	public String appName;
	public String packageName;
	public int state = 0;
	public int versionCode = 0;
	public int progress = 0;
	public String iconUrl;
	public String downloadUrl;
	public String version;
	public String md5;
	public int size;
	public int installed;
}

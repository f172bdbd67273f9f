package com.valvitor.jubaoping.model;

import java.io.Serializable;

/**
 * Serializable data holder linking a URL to a local path and times.
 */
public class FileCache implements Serializable {
	public String url;
	public String path;
	public int status;
	public long expireTime;
	public long createTime;
}

/*
 * Holds one ad as the server describes it, and parses the server's ad list JSON. Both parse
 * methods read the adslist array and build a fresh AdInfo for each element. Each new ad is stamped
 * with the current time in seconds as loadTime, gets only the keys that are present, and is
 * appended to this object's adList. The calling instance therefore acts as a container rather than
 * as an ad. A JSONException stops parsing, keeps the ads already added, and is only printed.
 */
package com.valvitor.jubaoping.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdInfo implements Serializable {
	/**
	 * This is the server's ad id, and every merge callback matches local and server ads on this
	 * field.
	 */
	public int adId;
	public int categoryId;
	public String downMoney;
	public String nextMoney;
	public String checkInMoney;
	public String linkUrl;
	public int finished;
	public int needTime;
	public String taskDay;
	public String url;
	public String title; // 广告标题
	public String html;
	public String taskMoney;
	public String fileUrl;
	public String bigScreenUrl;
	public String mediumScreenUrl;
	public String smallScreenUrl;
	public String summary; // 广告简介
	public String uploadFiles;
	public String packageName;
	public boolean enabled;
	public int htmlOk = 0;
	public int lockPicOk = 0;
	public int getMoney = 0;
	public int activated = 0;
	/**
	 * status starts at 1, so an element without a status key still reads as 1 after parsing.
	 */
	public int status = 1;
	public int showTimes = 0;
	public int nextTime = 0;
	public int qdTime = 0;
	/**
	 * Seconds since the epoch. AdManager.cleanExpiredAds deletes the files of ads whose loadTime
	 * is more than 40 days old.
	 */
	public int loadTime;
	public String checkInDate = "0";
	public int activeTime = 0;
	public int taskState = 0;
	public int installed = 0;

	/**
	 * Filled by the parse methods. Each call appends, so parsing twice into one instance keeps the
	 * earlier entries.
	 */
	public ArrayList adList = new ArrayList();

	/**
	 * Keys missing from an element leave the field at its default. For example, {"adsid":7} gives
	 * adId 7, status 1 and null strings.
	 */
	public void parseAds(JSONObject json) {
		try {
			// getJSONArray throws if adslist is missing or is not an array; that lands in the
			// catch and adds nothing.
			JSONArray jsonArray = json.getJSONArray("adslist");
			for (int i = 0; i < jsonArray.length(); i++) {
				AdInfo ad = new AdInfo();
				JSONObject jsonTmp = (JSONObject) jsonArray.get(i);
				// 每次获取数据时，修改加载时间
				ad.loadTime = (int) (System.currentTimeMillis() / 1000);
				if (jsonTmp.has("adsid"))
					ad.adId = jsonTmp.getInt("adsid");
				if (jsonTmp.has("url"))
					ad.url = jsonTmp.getString("url").replace("\\/", "/");
				if (jsonTmp.has("fileurl"))
					ad.fileUrl = jsonTmp.getString("fileurl").replace("\\/",
							"/");
				if (jsonTmp.has("screen_b"))
					ad.bigScreenUrl = jsonTmp.getString("screen_b").replace(
							"\\/", "/");
				if (jsonTmp.has("screen_m"))
					ad.mediumScreenUrl = jsonTmp.getString("screen_m").replace(
							"\\/", "/");
				if (jsonTmp.has("screen_s"))
					ad.smallScreenUrl = jsonTmp.getString("screen_s").replace(
							"\\/", "/");
				if (jsonTmp.has("uploadfiles"))
					ad.uploadFiles = jsonTmp.getString("uploadfiles").replace(
							"\\/", "/");
				if (jsonTmp.has("cid"))
					ad.categoryId = jsonTmp.getInt("cid");
				if (jsonTmp.has("downmoney"))
					ad.downMoney = jsonTmp.getString("downmoney");
				if (jsonTmp.has("nextmoney"))
					ad.nextMoney = jsonTmp.getString("nextmoney");
				if (jsonTmp.has("linkurl"))
					ad.linkUrl = jsonTmp.getString("linkurl");
				if (jsonTmp.has("finished"))
					ad.finished = jsonTmp.getInt("finished");
				if (jsonTmp.has("needtime"))
					ad.needTime = jsonTmp.getInt("needtime");
				if (jsonTmp.has("taskday"))
					ad.taskDay = jsonTmp.getString("taskday");
				if (jsonTmp.has("title"))
					ad.title = jsonTmp.getString("title");
				if (jsonTmp.has("html"))
					ad.html = jsonTmp.getString("html");
				if (jsonTmp.has("taskmoney"))
					ad.taskMoney = jsonTmp.getString("taskmoney");
				if (jsonTmp.has("summary"))
					ad.summary = jsonTmp.getString("summary");

				// 解析签到部分内容
				if (jsonTmp.has("status"))
					ad.status = jsonTmp.getInt("status");
				if (jsonTmp.has("nexttime"))
					ad.nextTime = jsonTmp.getInt("nexttime");
				if (jsonTmp.has("qdtime"))
					ad.qdTime = jsonTmp.getInt("qdtime");
				if (jsonTmp.has("qdmoney"))
					ad.checkInMoney = jsonTmp.getString("qdmoney");
				if (jsonTmp.has("packname"))
					ad.packageName = jsonTmp.getString("packname");

				// An ad is added only after all its keys are read, so an element that throws is
				// never appended.
				adList.add(ad);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as parseAds, except that the getmoney key is also read into getMoney.
	 */
	public void parseAdsWithMoney(JSONObject json) {
		try {
			JSONArray jsonArray = json.getJSONArray("adslist");
			for (int i = 0; i < jsonArray.length(); i++) {
				AdInfo ad = new AdInfo();
				JSONObject jsonTmp = (JSONObject) jsonArray.get(i);
				// 每次获取数据时，修改加载时间
				ad.loadTime = (int) (System.currentTimeMillis() / 1000);
				// Without adsid the ad keeps adId 0, which the merge callbacks then compare like
				// any other id.
				if (jsonTmp.has("adsid"))
					ad.adId = jsonTmp.getInt("adsid");
				if (jsonTmp.has("url"))
					ad.url = jsonTmp.getString("url").replace("\\/", "/");
				if (jsonTmp.has("fileurl"))
					ad.fileUrl = jsonTmp.getString("fileurl").replace("\\/",
							"/");
				if (jsonTmp.has("screen_b"))
					ad.bigScreenUrl = jsonTmp.getString("screen_b").replace(
							"\\/", "/");
				if (jsonTmp.has("screen_m"))
					ad.mediumScreenUrl = jsonTmp.getString("screen_m").replace(
							"\\/", "/");
				if (jsonTmp.has("screen_s"))
					ad.smallScreenUrl = jsonTmp.getString("screen_s").replace(
							"\\/", "/");
				if (jsonTmp.has("uploadfiles"))
					ad.uploadFiles = jsonTmp.getString("uploadfiles").replace(
							"\\/", "/");
				if (jsonTmp.has("cid"))
					ad.categoryId = jsonTmp.getInt("cid");
				if (jsonTmp.has("downmoney"))
					ad.downMoney = jsonTmp.getString("downmoney");
				if (jsonTmp.has("nextmoney"))
					ad.nextMoney = jsonTmp.getString("nextmoney");
				if (jsonTmp.has("linkurl"))
					ad.linkUrl = jsonTmp.getString("linkurl");
				if (jsonTmp.has("finished"))
					ad.finished = jsonTmp.getInt("finished");
				if (jsonTmp.has("needtime"))
					ad.needTime = jsonTmp.getInt("needtime");
				if (jsonTmp.has("taskday"))
					ad.taskDay = jsonTmp.getString("taskday");
				if (jsonTmp.has("title"))
					ad.title = jsonTmp.getString("title");
				if (jsonTmp.has("html"))
					ad.html = jsonTmp.getString("html");
				if (jsonTmp.has("taskmoney"))
					ad.taskMoney = jsonTmp.getString("taskmoney");
				if (jsonTmp.has("summary"))
					ad.summary = jsonTmp.getString("summary");
				// 解析任务部分内容
				if (jsonTmp.has("status"))
					ad.status = jsonTmp.getInt("status");
				if (jsonTmp.has("getmoney"))
					ad.getMoney = jsonTmp.getInt("getmoney");
				// 解析签到部分内容
				if (jsonTmp.has("nexttime"))
					ad.nextTime = jsonTmp.getInt("nexttime");
				if (jsonTmp.has("qdtime"))
					ad.qdTime = jsonTmp.getInt("qdtime");
				if (jsonTmp.has("qdmoney"))
					ad.checkInMoney = jsonTmp.getString("qdmoney");
				// 应用包名
				if (jsonTmp.has("packname"))
					ad.packageName = jsonTmp.getString("packname");

				adList.add(ad);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

/*
 * On message 1, shows the locally cached notice in the main page's title views, or calls
 * MainActivity.prefetchConfig when the store returns none; other codes are ignored.
 */
package com.valvitor.jubaoping.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.valvitor.jubaoping.model.Notice;
import com.valvitor.jubaoping.control.StorageManager;

/**
 * 管理主页公告的UI更新
 */
class ContentHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			StorageManager manager = new StorageManager(MainActivity.appContext);
			Notice notice = manager.loadData();

			if (notice != null) { /* 加载本地缓存公告 */
				// The title goes through Html.fromHtml so its markup is rendered; the content is
				// set as plain text.
				MainActivity.autoTitle.setText(Html.fromHtml(notice.title));
				MainActivity.titleText.setText(notice.content);
			} else { /* 本地缓存为空 */
				MainActivity.prefetchConfig();
			}
		}
	}
}

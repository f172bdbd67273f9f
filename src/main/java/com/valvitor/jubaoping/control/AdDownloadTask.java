package com.valvitor.jubaoping.control;

import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.AppUtils;

/**
 * Runs AppUtils.startDownload for one ad on its own background thread.
 */
class AdDownloadTask implements Runnable {
	private final AdInfo ad;
	final AdUpdateCallback parent;

	AdDownloadTask(AdUpdateCallback parent, AdInfo ad) {
		this.parent = parent;
		this.ad = ad;
	}

	@Override
	public void run() {
		AppUtils.startDownload(ad, parent.parent.manager.context);
	}
}

/*
 * Shared loader that shows cached bitmaps at once and queues the rest, as maps of url, view and
 * size, for one background ImageLoadWorker thread.
 */
package com.valvitor.jubaoping.task;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.valvitor.jubaoping.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageLoader {
	static ImageLoader instance = null;
	/**
	 * Bound to the Looper of the thread that first calls getInstance.
	 */
	Handler handler = new Handler();

	LruCache cache = null;//缓存容量

	Thread loaderThread = null;
	ArrayList pendingRequests = new ArrayList();

	private ImageLoader() {

	}

	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}

		return instance;
	}

	public void load(String url, ImageView v, int width, int height) {
		if (url == null || url.length() == 0) {
			return;
		}

		if (v == null) {
			return;
		}

		Log.v("LoadImage", "" + width + "  " + url);

		int maxCacheSize = 1024 * 1024 * 4;
		
		// Tagging the view with its newest url records which image it last asked for.
		v.setTag(R.id.imageview_tag_key, url);

		if (cache == null) {
			// Capacity is the smaller of 4194304 and maxMemory/1024/32; a 64 MB heap gives
			// 65536/32 = 2048, and plain LruCache counts each entry as one.
			int size = (int) (Runtime.getRuntime().maxMemory() / 1024)/ 32;
			if(size <= maxCacheSize){
				maxCacheSize = size;
			}			
			cache = new LruCache(maxCacheSize);	//缓存容量	
		}
		
		Bitmap bitmap = (Bitmap) cache.get(url);

		if (bitmap != null) {
			v.setImageBitmap(bitmap);
		} else {
			v.setImageBitmap(null);
			
			HashMap request = new HashMap();
			request.put("url", url);
			request.put("v", v);
			request.put("width", width);
			request.put("height", height);
			synchronized (pendingRequests) {
				pendingRequests.add(request);
			}
		}

		// Started on the first call only, even when that call hits the cache; later calls reuse
		// it.
		if (loaderThread == null) {
			loaderThread = new Thread(new ImageLoadWorker(this));
			loaderThread.start();
		}
	}

}

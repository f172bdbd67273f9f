/*
 * Puts a loaded bitmap into an ImageView, but only if the view's tag under imageview_tag_key still
 * equals url, so a view reused for another image keeps its picture.
 */
package com.valvitor.jubaoping.task;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.valvitor.jubaoping.R;

class ImageRunnable implements Runnable {
	Bitmap bitmap;
	ImageView imageView;
	String url;
	final ImageLoader loader;

	ImageRunnable(ImageLoader imageLoader) {
		loader = imageLoader;
	}

	@SuppressLint("NewApi")
	@Override
	public void run() {
		Log.v("ImageRunnable", url);
		if (bitmap != null) {

			Object tag = imageView.getTag(R.id.imageview_tag_key);
			if (url.equals(tag)) {
				imageView.setImageBitmap(bitmap);
				Log.v("imageView", url);
			}
			// Clearing both references releases the view and bitmap, and a second run then does
			// nothing.
			imageView = null;
			bitmap = null;
		}
	}

}

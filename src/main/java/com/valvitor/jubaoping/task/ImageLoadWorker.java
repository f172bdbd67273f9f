/*
 * Background worker for ImageLoader that drains its pending request list; each request is a map
 * holding a url, a view, a width and a height. For each request whose view is still tagged with
 * that url, it takes the bitmap from the loader's cache, or downloads the image, downsamples it,
 * decodes it and saves the raw bytes to the product picture folder. It then caches the bitmap and
 * posts an ImageRunnable through the loader's handler to display it. When the list is empty, it
 * clears loader.loaderThread.
 */
package com.valvitor.jubaoping.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.valvitor.jubaoping.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

class ImageLoadWorker implements Runnable {
	@Override
	public void run() {

		while (loader.pendingRequests.size() != 0) {
			HashMap item = null;
			synchronized (loader.pendingRequests) {
				item = (HashMap) loader.pendingRequests.remove(0);
			}
			String url = (String) item.get("url");
			ImageView v = (ImageView) item.get("v");
			int width = (Integer) item.get("width");
			int height = (Integer) item.get("height");
			Log.v("downloads", url);
			// Skip views that have been rebound to another url meanwhile
			if (url.equals(v.getTag(R.id.imageview_tag_key))) {
				Bitmap bmp = null;
				if (loader.cache.get(url) != null)
					bmp = (Bitmap) loader.cache.get(url);
				else {
					byte[] bitmapData = AppUtils.downloadBytes(url);
					if (bitmapData != null) {
						Log.v("bytes", bitmapData.length / 1000 + "kb");
						InputStream is = new ByteArrayInputStream(bitmapData);

						// First decode with inJustDecodeBounds=true to
						// check
						// dimensions
						final BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeStream(is, null, options);

						// Calculate inSampleSize
						int inSampleSize = AppUtils.calculateInSampleSize(
								options, width, height);
						try {
							is.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						
						// Caps the decoded input near 100,000 bytes. A 450,000-byte image with
						// inSampleSize 2 gives 225,000, which is over the cap, so inSampleSize
						// becomes 450,000 / 100,000 = 4.
						long inputSize = bitmapData.length / inSampleSize;
						long maxSize = 100000;
						if (inputSize > maxSize) {
							inSampleSize = (int) (bitmapData.length / maxSize);
						}
						is = new ByteArrayInputStream(bitmapData);
						// Decodes from a second stream over the same bytes, since the bounds-only
						// pass read through the first one, using the adjusted sample size.
						final BitmapFactory.Options options2 = new BitmapFactory.Options();
						options2.inSampleSize = inSampleSize;
						Log.v("real bytes", bitmapData.length/1000 /inSampleSize + "kb");
						try {
							bmp = BitmapFactory.decodeStream(is, null,
									options2);
						} catch (OutOfMemoryError e) {
							// When the decode runs out of memory, the view gets no bitmap, but the
							// raw bytes are still saved below.
							bmp = null;
						}
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						// Saves the original, undownsampled bytes; this relies on the productPic
						// folder already existing.
						String picFilePath = AppUtils.getProductPicPath(url);
						File picFile = new File(picFilePath);
						OutputStream os;
						try {
							os = new FileOutputStream(picFile);
							os.write(bitmapData);
							os.flush();
							os.close();
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

				if (bmp != null) {
					Log.v("bmp", url);
					loader.cache.trimToSize(5);
					loader.cache.put(url, bmp);
					ImageRunnable runnable = new ImageRunnable(loader);
					runnable.bitmap = bmp;
					runnable.url = url;
					runnable.imageView = v;
					loader.handler.post(runnable);
				}
			}
		}
		loader.loaderThread = null;
	}
	
	final ImageLoader loader;

	ImageLoadWorker(ImageLoader imageLoader) {
		this.loader = imageLoader;
	}
}

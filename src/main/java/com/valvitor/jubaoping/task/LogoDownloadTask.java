/*
 * Caches an ad's logo from ad.uploadFiles at the path AppUtils derives from that URL. It follows
 * the same create-then-stream steps as the lock-screen picture task, but keeps no success flag and
 * does no work after the download. When a file already exists, nothing is fetched. On failure the
 * file is removed, so a later run will fetch it again.
 */
package com.valvitor.jubaoping.task;

import android.os.AsyncTask;

import com.valvitor.jubaoping.model.AdInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class LogoDownloadTask extends AsyncTask {
	public AdInfo ad;
	private String filePath;

	@Override
	protected Object doInBackground(Object... params) {
		HttpURLConnection conn = null;
		RandomAccessFile raf = null;
		InputStream is = null;

		try {
			filePath = AppUtils.getLogoCachePath(ad.uploadFiles);
			File file = new File(filePath);
			// File existence is the only cache test, so a file left by an earlier run is kept
			// whatever its size.
			if (!file.exists()) {
				file.createNewFile();
				URL url = new URL(ad.uploadFiles);
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5 * 1000);
				conn.setReadTimeout(5 * 1000);
				conn.setRequestMethod("GET");
				raf = new RandomAccessFile(filePath, "rwd");
				int len = 0;
				byte[] buffer = new byte[1024];
				// The file is new and has length 0, so the stream is read unless the server
				// reports a length of exactly 0.
				if (file.length() != conn.getContentLength()) {
					is = conn.getInputStream();
					while (-1 != (len = is.read(buffer))) {
						raf.write(buffer, 0, len);
					}
				}
			}
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException ex1) {
					ex1.printStackTrace();
				}
				// Set to null so the finally block skips a second close.
				raf = null;
			}
			File file = new File(filePath);
			if (file.exists()) {
				file.delete();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException ex1) {
					ex1.printStackTrace();
				}
				raf = null;
			}
			File file = new File(filePath);
			if (file.exists()) {
				file.delete();
			}
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (conn != null) {
					conn.disconnect();
				}
				if (raf != null) {
					raf.close();
				}
			} catch (IOException ex1) {
				ex1.printStackTrace();
			}
		}

		return null;
	}

}

/*
 * Downloads an ad's page from ad.url into a local file on a background thread and records the
 * result in ad.htmlOk. On the UI thread it then writes that flag to the ad's database row under
 * "htmlok". The caller must set ad and context before executing, because doInBackground sets the
 * flag that onPostExecute reads.
 */
package com.valvitor.jubaoping.task;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class HtmlDownloadTask extends AsyncTask {
	public AdInfo ad;
	public Context context;

	@Override
	protected Object doInBackground(Object... params) {
		FileOutputStream fos = null;

		File file = new File(AppUtils.getAdHtmlPath(ad.url));

		try {
			// An existing file is not skipped: the FileOutputStream below truncates and rewrites
			// it, so the page is fetched on every run.
			if (!file.exists()) {
				file.createNewFile();
			}

			URL url = new URL(ad.url);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			InputStream is = conn.getInputStream();

			// The whole response is held in memory before the file is opened for writing.
			byte[] buffer = AppUtils.readAllBytes(is);
			is.close();
			conn.disconnect();
			fos = new FileOutputStream(file);
			fos.write(buffer);
			fos.flush();
			
			ad.htmlOk = 1;
		} catch (Exception ex) {
			// Any failure, such as a bad URL or an error status thrown by getInputStream, clears
			// the flag and deletes the empty or partial file.
			ad.htmlOk = 0;
			ex.printStackTrace();
			if (file != null && file.exists()) {
				file.delete();
			}
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}

		return null;
	}

	@Override
	protected void onPostExecute(Object obj) {
		AdDao adDao = new AdDao();
		adDao.open(context);
		ContentValues cv = new ContentValues();
		cv.put("htmlok", ad.htmlOk);
		adDao.updateAd(ad, cv);
		adDao.close();
	}

}

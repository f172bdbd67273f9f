/*
 * Runs off the UI thread to report an ad to the server and download its APK file. It tracks
 * progress in a shared cache keyed by ad id. The ad's finished state moves to 1 before the
 * transfer, 2 when it completes, and 0 on failure, and each state is saved through AdDao. The
 * activity's running flag is false during the transfer and is set back to true afterwards. Both
 * activity handlers are signalled at the end, whatever the outcome.
 */
package com.valvitor.jubaoping.activity;

import android.content.ContentValues;

import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.model.UsageRecord;
import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.task.AdCallbackTask;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.DownloadFeedbackTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadThread extends Thread {
    /**
     * Byte counts for the current download; totalBytes is -1 when the server sends no length.
     */
    long totalBytes = 0;
    long downloadedBytes = 0;
    String label = "";

    final AppDetailActivity activity;

    public DownloadThread(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The callback request is sent before any download and does not wait for it to finish.
        AdCallbackTask task = new AdCallbackTask();
        AppUtils.initPreferences(activity);
        task.sid = AppUtils.preferences.getString("sid", "");
        task.adsId = activity.ad.adId;
        task.execute();
        task.setListener(new RefreshTaskCallback(this));

        // An empty file URL skips the state change and the download entirely.
        if (activity.ad.fileUrl.length() > 0) {
            activity.ad.finished = 1;
            ContentValues values = new ContentValues();
            values.put("finished", activity.ad.finished);  // 下载中
            AdDao dao = new AdDao();
            dao.open(activity.getApplicationContext());
            dao.updateAd(activity.ad, values);
            dao.close();
            // Message 1 lets the detail screen redraw with the "downloading" state just saved.
            if (activity.handler != null) activity.handler.sendEmptyMessage(1);
            downloadFile(activity.ad.fileUrl);
        }
    }

    void downloadFile(String downUrl) {
        // running stays false for the whole transfer and is restored in the finally block.
        activity.running = false;
        String path = AppUtils.getApkFilePath(activity.ad);
        InputStream is = null;
        RandomAccessFile saveFile = null;
        HttpURLConnection huc = null;
        try {
            URL url = new URL(activity.ad.fileUrl);
            huc = (HttpURLConnection) url.openConnection();
            huc.setConnectTimeout(10 * 1000);
            huc.setReadTimeout(10 * 1000);
            huc.setRequestMethod("GET");
            // An existing file is reused, so its length decides below whether a download is
            // needed.
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            totalBytes = huc.getContentLength();
            System.out.println("文件大小为：" + totalBytes);
            downloadedBytes = 0;
            // Mode "rwd" writes file content to storage on each write; writing starts at offset 0.
            saveFile = new RandomAccessFile(path, "rwd");
            byte[] bytes = new byte[1024 * 4];
            // A file whose length already equals the reported length is not fetched again: with a
            // reported length of 1000 and a 1000-byte file, the ad is marked finished 2, and with
            // 0 and an empty file it is marked 0.
            if (file.length() != huc.getContentLength()) {
                // 获取來源文件的流
                is = huc.getInputStream();
                int length = -1;
                // 保存当前的下载进度
                UsageRecord progress = new UsageRecord();
                // Each 4 KB chunk updates the same progress record and puts it back in the cache,
                // so readers see the running total.
                while ((length = is.read(bytes)) != -1) {
                    saveFile.write(bytes, 0, length);
                    downloadedBytes += length;
                    progress.adId = activity.ad.adId;
                    progress.totalBytes = totalBytes;
                    progress.downloadedBytes = downloadedBytes;
                    MyApplication.cache.put(progress.adId, progress);
                }
                // State 2 is saved right after the last byte, then the server is told the download
                // completed.
                activity.ad.finished = 2;
                ContentValues values = new ContentValues();
                values.put("finished", activity.ad.finished);  // 下载完成
                AdDao dao = new AdDao();
                dao.open(activity.getApplicationContext());
                dao.updateAd(activity.ad, values);
                dao.close();
                DownloadFeedbackTask feedbackTask = new DownloadFeedbackTask();
                AppUtils.initPreferences(activity);
                feedbackTask.sid = AppUtils.preferences.getString("sid", "");
                feedbackTask.adsId = activity.ad.adId;
                feedbackTask.execute();
            } else {
                // 已经下载完成了; an empty file with an empty reply is no download
                activity.ad.finished = file.length() > 0 ? 2 : 0;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // The file is closed before the partial file is deleted, and the field is cleared so
            // the finally block does not close it again.
            if (saveFile != null) {
                try {
                    saveFile.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                saveFile = null;
            }
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            activity.ad.finished = 0;

        } catch (IOException e) {
            activity.ad.finished = 0;
            e.printStackTrace();
            if (saveFile != null) {
                try {
                    saveFile.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                saveFile = null;
            }
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            // Any other exception only resets the state to 0; the partial file is kept.
            e.printStackTrace();
            activity.ad.finished = 0;
        } finally {
            // 保存状态并通知界面刷新
            activity.running = true;
            // The final state is saved again here so that success, skip and failure all end with a
            // stored value.
            ContentValues values = new ContentValues();
            values.put("finished", activity.ad.finished);
            AdDao dao = new AdDao();
            dao.open(activity.getApplicationContext());
            dao.updateAd(activity.ad, values);
            dao.close();
            // uiHandler gets message 2 and handler gets message 1, each only when set.
            if (activity.uiHandler != null) activity.uiHandler.sendEmptyMessage(2);
            if (activity.handler != null) activity.handler.sendEmptyMessage(1);
            // Stream, connection and file are released last; a close failure is printed and not
            // rethrown.
            try {
                if (is != null) {
                    is.close();
                }
                if (huc != null) {
                    huc.disconnect();
                }
                if (saveFile != null) {
                    saveFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

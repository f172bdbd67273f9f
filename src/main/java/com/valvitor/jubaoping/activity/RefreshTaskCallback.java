/*
 * Listener that DownloadThread attaches to its ad callback request; when the request finishes it
 * casts the task back and reads its result code.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.AdCallbackTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class RefreshTaskCallback implements TaskListener {
    final DownloadThread downloader;

    RefreshTaskCallback(DownloadThread parent) {
        this.downloader = parent;
    }

    @Override
    public void onTaskFinished(ServerTask serverTask) {
        AdCallbackTask task = (AdCallbackTask)serverTask;
        int action = task.result;
    }
}

/*
 * Opens the detail screen for a tapped news row.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvitor.jubaoping.model.DownloadRecord;

class NewsItemClickListener implements AdapterView.OnItemClickListener {


    final MainActivity activity;

    NewsItemClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        // Rows are read from the adapter as DownloadRecord objects, and each row's articleId is
        // passed to NewsDetailActivity under the newsID extra.
        DownloadRecord news = (DownloadRecord) adapterView.getItemAtPosition(position);

        intent.putExtra("newsID", news.articleId);
        activity.startActivity(intent);
    }
}

package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NewsItemClickListener implements AdapterView.OnItemClickListener {


    final MainActivity activity;

    NewsItemClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        com.valvitor.jubaoping.model.DownloadRecord news = (com.valvitor.jubaoping.model.DownloadRecord) adapterView.getItemAtPosition(position);

        intent.putExtra("newsID", news.articleId);
        activity.startActivity(intent);
    }
}

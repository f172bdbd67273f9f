/*
 * Click handler for the news section's more control; it opens NewsListActivity over MainActivity
 * with no extras.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;

class NewsMoreClickListener implements View.OnClickListener {

    final MainActivity activity;

    NewsMoreClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewsListActivity.class);
        activity.startActivity(intent);
    }
}

/*
 * Each tap raises MainActivity.taskLimit by five and asks the main screen to redraw its task list
 * with the larger limit.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class TaskMoreClickListener implements View.OnClickListener {

    final MainActivity activity;

    TaskMoreClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.taskLimit = activity.taskLimit + 5;
        activity.renderTaskList();
    }
}

/*
 * Handles taps on the main menu by position: some positions open a screen, income and purchase
 * history only after LoginGuard confirms a login, two switch MainActivity's tab and redraw, and
 * one shows a toast. Any intent built is started once at the end.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.valvitor.jubaoping.control.LoginGuard;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    MainMenuItemClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = null;
        switch (position) {
            default:
                break;

            case 0:
                // The intent is built only when redirectIfNotLoggedIn returns false.
                if (!LoginGuard.getInstance().redirectIfNotLoggedIn(activity.self)) {
                    intent = new Intent(activity, IncomeActivity.class);
                }
                break;
            case 1:
                // Positions 1 and 3 stay inside MainActivity, setting tab 6 or tab 3 under page
                // state 4 instead of launching a screen.
                MainActivity.pageState = 4;
                activity.tabIndex = 6;
                activity.refreshPage();
                break;
            case 2:
                if (!LoginGuard.getInstance().redirectIfNotLoggedIn(activity.self)) {
                    intent = new Intent(activity, BuyHistoryActivity.class);
                }
                break;
            case 3:
                MainActivity.pageState = 4;
                activity.tabIndex = 3;
                activity.refreshPage();
                break;
            case 4:
                intent = new Intent(activity, StrategyActivity.class);
                break;
            case 5:
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
        }

        // The intent stays null for tab switches, the toast, blocked guarded items and unknown
        // positions.
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}

/*
 * Receives the loaded order history and swaps the screen's container between an empty-state view
 * and the list. An empty or null result dismisses the loading dialog and inflates the empty
 * layout. A non-empty result puts the list view in the container, hands the orders to the adapter
 * and refreshes it.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.OrderHistoryTask;
import com.valvitor.jubaoping.task.OrderListBean;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.util.ArrayList;

class BuyHistoryLoadCallback implements TaskListener {
    final BuyHistoryActivity activity;

    BuyHistoryLoadCallback(BuyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskFinished(ServerTask serverTask) {
        OrderHistoryTask task = (OrderHistoryTask) serverTask;
        ArrayList<OrderListBean> data = task.orders;
        // A null list and a list of size 0 are handled the same way.
        if (data == null || data.size() == 0) {
            // 显示空数据
            if (activity.loadingDialog != null) {
                // The empty view is only shown when a loading dialog exists; with no dialog the
                // container keeps whatever it held.
                if (activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                activity.emptyLayout.removeAllViews();
                activity.emptyLayout.addView(activity.getLayoutInflater().inflate(R.layout.order_empty, null));
            }
        } else {
            // The container is cleared first so the list view is never added twice.
            activity.emptyLayout.removeAllViews();
            activity.emptyLayout.addView(activity.listView);
            activity.adapter.setData(data, true);
            activity.adapter.refresh();
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        }
    }
}

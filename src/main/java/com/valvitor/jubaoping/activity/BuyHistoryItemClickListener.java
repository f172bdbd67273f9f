/*
 * Opens the order detail screen for the purchase history row that was clicked.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvitor.jubaoping.task.OrderListBean;

class BuyHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final BuyHistoryActivity activity;

    BuyHistoryItemClickListener(BuyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The last position is ignored, so with a count of 5 a click at position 4 opens nothing.
        if (parent.getCount() != position + 1) {// 判断是否为最后一个item
            OrderListBean d = (OrderListBean) parent.getItemAtPosition(position);
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            // The detail screen receives the order's record id under the key "recordid".
            intent.putExtra("recordid", d.recordId);
            activity.startActivity(intent);
        }
    }
}

/*
 * Handles the order submission result. On success it opens the detail for the new record and
 * closes the chain of purchase screens. On the listed failure codes it only shows a toast.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.SubmitOrderTask;
import com.valvitor.jubaoping.task.TaskListener;

class OrderSubmitCallback implements TaskListener {
	final OderInfoActivity activity;

	OrderSubmitCallback(OderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		// 获取返回结果并做对应的处理
		SubmitOrderTask submitTask = (SubmitOrderTask) task;
		// Result codes other than 1 and -1 to -4 match no branch and show nothing.
		if (submitTask.resultCode == 1) {
			// 进入订单详情
			Toast.makeText(activity, "订单提交成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity, OrderDetailActivity.class);
			// recordId is passed as text under the "recordid" extra.
			intent.putExtra("recordid", new StringBuilder().append(submitTask.recordId).toString());
			activity.startActivity(intent);

			activity.finish();
			// 关闭前面所有的页面
			((Activity) activity.app.getValue("ProductListActivity")).finish();
			((Activity) activity.app.getValue("ProductDetailActivity")).finish();
			((Activity) activity.app.getValue("OderInfoActivity")).finish();

		} else if (submitTask.resultCode == -1) {
			// 身份验证无效
			Toast.makeText(activity, "身份验证无效", Toast.LENGTH_SHORT).show();
		} else if (submitTask.resultCode == -2) {
			// 商品不存在
			Toast.makeText(activity, "商品不存在", Toast.LENGTH_SHORT).show();
		} else if (submitTask.resultCode == -3) {
			// 余额不足
			Toast.makeText(activity, "余额不足", Toast.LENGTH_SHORT).show();
		} else if (submitTask.resultCode == -4) {
			// 库存不足
			Toast.makeText(activity, "库存不足", Toast.LENGTH_SHORT).show();
		}
	}
}

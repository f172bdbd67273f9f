/*
 * Applies a ProductListTask result to the list screen and closes the loading dialog whatever the
 * result.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.ProductBean;
import com.valvitor.jubaoping.task.ProductListTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.util.ArrayList;

class ProductListCallback implements TaskListener {
	final ProductListActivity activity;
	private final int categoryId;

	ProductListCallback(ProductListActivity activity, int categoryId) {
		this.activity = activity;
		this.categoryId = categoryId;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		// 获取返回结果并做对应的处理
		ProductListTask listTask = (ProductListTask) task;
		if (listTask.result == 1) {
			// 记录产品列表
			ArrayList<ProductBean> list = listTask.products;
			// Each bean is tagged with this list's category as text, so a categoryId of 7 becomes
			// "7".
			for (ProductBean productBean : list) {
				productBean.categoryId = new StringBuilder().append(categoryId).toString();
			}

			activity.adapter.setItems(list, true);
			activity.listView.setAdapter(activity.adapter);
			// 数据加载完毕
			activity.adapter.onLoadFinished();
		}
		// This step runs for every result, so a failed load still clears the loading dialog.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}

}

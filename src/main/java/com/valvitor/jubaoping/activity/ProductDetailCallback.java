/*
 * Fills the product detail screen from a ProductDetailTask. A null product leaves the screen as it
 * was.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.ImageLoader;
import com.valvitor.jubaoping.task.ProductDetailTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class ProductDetailCallback implements TaskListener {
	final ProductDetailActivity activity;
	private final String productId;

	ProductDetailCallback(ProductDetailActivity activity, String productId) {
		this.activity = activity;
		this.productId = productId;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		// 获取返回结果并做对应的处理
		ProductDetailTask detailTask = (ProductDetailTask) task;
		if (detailTask.product != null) {
			activity.product = detailTask.product;
			// The returned product is tagged with the category and product ids the screen already
			// holds, so the bean ProductBuyListener passes to order entry carries both.
			activity.product.categoryId = activity.typeId;
			activity.product.productId = productId;
			// 填充数据
			activity.titleText.setText(activity.product.productName);
			// The price gets the yuan suffix, for example "12.5" becomes "12.5元".
			activity.descText.setText(new StringBuilder().append(activity.product.price).append("元").toString());
			activity.priceText.setText(activity.productName);
			activity.stockText.setText(activity.productCode);

			// Entities are unwrapped as in the order remarks: "&amp;" is dropped first, then
			// "quot;", "lt;" and "gt;" become their characters.
			String result = activity.product.content.replaceAll("&amp;", "").replaceAll("quot;", "\"").replaceAll("lt;", "<")
					.replaceAll("gt;", ">");

			activity.detailWebView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);

			// 加载产品图片
			ImageLoader.getInstance().load(activity.product.uploadFiles, activity.productImage, 0, 0);
		}
	}
}

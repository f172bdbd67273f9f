/*
 * Lists the products of one category, chosen by the "cid" int extra. onCreate sets the title from
 * that id and prepares a loading dialog. loadProducts then shows the dialog and starts a
 * ProductListTask with the stored "sid", and ProductListCallback receives the activity and the
 * category id. openProductDetail passes a tapped product to ProductDetailActivity under "product",
 * the key that screen reads with getSerializableExtra.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.adapter.ProductAdapter;
import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ProductBean;
import com.valvitor.jubaoping.task.ProductListTask;

public class ProductListActivity extends Activity {
	ProductAdapter adapter;
	ListView listView;
	/**
	 * Stays -1 when the intent carries no "cid"; -1 matches no title and is still sent to the task
	 * as "-1".
	 */
	private int categoryId = -1;
	private View dialogView;
	Dialog loadingDialog;
	private ImageView backButton;
	private TextView titleText;

	/**
	 * loadingDialog must already exist, so onCreate builds it before calling this. The id becomes
	 * a string, so 6 turns into "6".
	 */
	private void loadProducts(int categoryId) {
		loadingDialog.show();
		ProductListTask task = new ProductListTask();
		AppUtils.initPreferences(this);
		task.sid = AppUtils.preferences.getString("sid", "");
		task.categoryId = String.valueOf(categoryId);
		task.execute();
		task.setListener(new ProductListCallback(this, categoryId));		
	}
	void openProductDetail(ProductBean product) {
		Intent intent = new Intent(this, ProductDetailActivity.class);
		intent.putExtra("product", product);
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_productlist);
		categoryId = getIntent().getIntExtra("cid", -1);
		((MyApplication) getApplication()).putValue("ProductListActivity", this);
		listView = (ListView) findViewById(R.id.product_list);
		titleText = (TextView) findViewById(R.id.product_list_title);
		if (categoryId == 5) {
			titleText.setText("话费充值");
		} else if (categoryId == 6) {
			titleText.setText("支付宝提现");
		} else if (categoryId == 7) {
			titleText.setText("银行卡提现");
		} else if (categoryId == 9) {
			titleText.setText("现金券");
		}  else if (categoryId == 10) {
			titleText.setText("实物商品");
		}
		adapter = new ProductAdapter(this);
		dialogView = getLayoutInflater().inflate(R.layout.dialog_loading, null);
		loadingDialog = new Dialog(this, R.style.Theme_Dialog);
		loadingDialog.setContentView(dialogView);
		backButton = (ImageView) findViewById(R.id.account_actionbar_back);
		backButton.setOnClickListener(new ProductListBackListener(this));
		// ProductListItemClickListener receives this activity, so it can reach the package-visible
		// openProductDetail.
		listView.setOnItemClickListener(new ProductListItemClickListener(this));
		loadProducts(categoryId);		
	}
}

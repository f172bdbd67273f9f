/*
 * Shows one product's details and lets the user start a purchase. onCreate takes the ProductBean
 * from the "product" extra, labels the header by categoryId and builds a buy dialog. loadProduct
 * then starts a ProductDetailTask and a UserInfoTask side by side with the stored "sid".
 * ProductDetailCallback receives the product id for the detail result. The buy and dialog
 * listeners receive this activity, whose balance, product and dialog fields are package-visible.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ProductBean;
import com.valvitor.jubaoping.task.ProductDetailTask;
import com.valvitor.jubaoping.task.UserInfoTask;

public class ProductDetailActivity extends Activity {
	TextView titleText;
	TextView descText;
	TextView priceText;
	TextView stockText;
	ImageView productImage;
	WebView detailWebView;
	double balance;
	Dialog dialog;
	private Button buyButton;
	private View dialogView;
	private TextView dialogTitleText;
	TextView dialogPriceText;
	String productCode;
	String productName;
	String typeId;
	ProductBean product;
	private TextView headerTitle;
	private ImageView backButton;
	/**
	 * Both tasks run at once and neither waits for the other; initPreferences is called before
	 * each read of AppUtils.preferences. Only the detail task gets a listener here, while
	 * UserInfoTask is given this activity as its context.
	 */
	private void loadProduct(String productId) {
		ProductDetailTask task = new ProductDetailTask();
		AppUtils.initPreferences(this);
		task.sid = AppUtils.preferences.getString("sid", "");
		task.productId = productId;
		task.execute();
		UserInfoTask infoTask = new UserInfoTask();
		AppUtils.initPreferences(this);
		infoTask.sid = AppUtils.preferences.getString("sid", "");
		infoTask.context = this;
		infoTask.execute();
		task.setListener(new ProductDetailCallback(this, productId));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_productitem);
		final MyApplication application = (MyApplication) getApplication();
		application.putValue("ProductDetailActivity", this);
		product = (ProductBean) getIntent()
				.getSerializableExtra("product");
		typeId = product.categoryId;
		// productName holds product.stock and productCode holds product.sales.
		productName = product.stock;
		productCode = product.sales;
		productImage = (ImageView) findViewById(R.id.product_item_icon);
		backButton= (ImageView) findViewById(R.id.account_actionbar_back);
		backButton.setOnClickListener(new ProductDetailBackListener(this));
		titleText = (TextView) findViewById(R.id.product_title);
		headerTitle = (TextView) findViewById(R.id.header_title);
		// Header text follows the same category ids as the order form; any other id leaves the
		// layout's default header.
		if ("5".equals(typeId)) {
			headerTitle.setText("话费");
		} else if ("6".equals(typeId)) {
			headerTitle.setText("支付宝");
		} else if ("7".equals(typeId)) {
			headerTitle.setText("银行卡");
		} else if ("9".equals(typeId)) {
			headerTitle.setText("现金券");
		} else if("10".equals(typeId)) {
			headerTitle.setText("实物商品");
		}
		descText = (TextView) findViewById(R.id.product_desc);
		detailWebView = (WebView) findViewById(R.id.product_detail_webview);
		buyButton = (Button) findViewById(R.id.product_buy);
		priceText = (TextView) findViewById(R.id.product_price);
		stockText = (TextView) findViewById(R.id.product_stock);
		dialogView = getLayoutInflater().inflate(R.layout.dialog_buy, null);
		// dialogTitleText is the confirm view (dialog_buy_confirm), and dialogPriceText is the
		// title view.
		dialogTitleText = (TextView) dialogView
				.findViewById(R.id.dialog_buy_confirm);
		dialogPriceText = (TextView) dialogView
				.findViewById(R.id.dialog_buy_title);
		dialog = new Dialog(this, R.style.Theme_Dialog);
		dialog.setContentView(dialogView);
		loadProduct(product.productId);
		AppUtils.initPreferences(this);
		// Parsed from the "money" preference. When the key is absent the default "0" gives 0.0,
		// and a stored "12.5" gives 12.5. A non-numeric string throws NumberFormatException and
		// ends onCreate.
		balance = Double.valueOf(AppUtils.preferences.getString("money", "0"));
		buyButton.setOnClickListener(new ProductBuyListener(this));
		dialogTitleText.setOnClickListener(new ProductDialogDismissListener(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.a.a.g.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.a.a.g.b(this);
	}
}

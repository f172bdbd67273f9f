/*
 * Shows an order form for one product and submits the order. onCreate reads the ProductBean from
 * the intent, and bindViews inflates five form layouts and fills their price or title views. The
 * form that matches product.categoryId then replaces the frame's content. Each form's button gets
 * its own click listener. submitOrder sends a SubmitOrderTask with the product id, the given
 * remarks and the stored "sid" session, and OrderSubmitCallback receives this activity for the
 * result.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ProductBean;
import com.valvitor.jubaoping.task.SubmitOrderTask;

/**
 * Order entry screen. Which form is shown depends on product.categoryId: "5", "6", "7", "9" or "10".
 * For any other value the frame keeps whatever activity_buyinput defines, but every submit
 * listener is still attached.
 */
public class OderInfoActivity extends Activity{
	EditText remarkInput;
	EditText nameInput;
	EditText phoneInput;
	EditText addressInput;
	EditText quantityInput;
	EditText amountInput;
	EditText noteInput;
	private ProductBean product;
	private View chargeLayout;
	private View giftLayout;
	private View cardLayout;
	private View cashLayout;
	private View goodsLayout;
	private Button chargeButton;
	private Button cashButton;
	private Button giftButton;
	private Button cardButton;
	private Button cardSubmitButton;
	private TextView priceText;
	private TextView remarkText;
	private TextView titleText;
	private TextView cardTitleText;
	private TextView goodsText;
	private ImageView backButton;
	private FrameLayout contentFrame;
	MyApplication app;
	/**
	 * Inflates all five forms even though only one is shown, so every button and input below is
	 * non-null whichever category arrives. setContentView must already have run, for the back
	 * button, and product must already be set, for the price lines at the end.
	 */
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.account_actionbar_back);
		chargeLayout = getLayoutInflater().inflate(R.layout.charge_form, null);
		giftLayout = getLayoutInflater().inflate(R.layout.gift_form, null);
		cardLayout = getLayoutInflater().inflate(R.layout.card_form, null);
		cashLayout = getLayoutInflater().inflate(R.layout.cash_form, null);
		goodsLayout = getLayoutInflater().inflate(R.layout.goods_form, null);
		cardTitleText = (TextView) cashLayout.findViewById(R.id.cash_title);
		// cardTitleText and cardSubmitButton come from the cash form, not the card form. Every
		// form names its button charge_phone_submit, so the inflated view that is searched decides
		// which button a field gets.
		cardSubmitButton = (Button) cashLayout.findViewById(R.id.charge_phone_submit);
		
		remarkInput = (EditText) chargeLayout.findViewById(R.id.charge_phone_account);
		remarkText = (TextView) chargeLayout.findViewById(R.id.charge_phone_amount);
		chargeButton = (Button) chargeLayout.findViewById(R.id.charge_phone_submit);
		
		cashButton = (Button) goodsLayout.findViewById(R.id.charge_phone_submit);
		
		giftButton = (Button) giftLayout.findViewById(R.id.charge_phone_submit);
		cardButton = (Button) cardLayout.findViewById(R.id.charge_phone_submit);
		
		amountInput = (EditText) giftLayout.findViewById(R.id.charge_phone_account);
		quantityInput = (EditText) giftLayout.findViewById(R.id.cash_quantity);
		priceText = (TextView) giftLayout.findViewById(R.id.cash_price);
		titleText = (TextView) goodsLayout.findViewById(R.id.charge_title);
		
		nameInput = (EditText) cardLayout.findViewById(R.id.card_name);
		phoneInput = (EditText) cardLayout.findViewById(R.id.card_phone);
		addressInput = (EditText) cardLayout.findViewById(R.id.card_address);
		goodsText = (TextView) cardLayout.findViewById(R.id.card_goods);
		noteInput = (EditText) cardLayout.findViewById(R.id.card_note);
		// All five views receive product.price, whatever their names suggest; only the one inside
		// the attached form is visible.
		remarkText.setText(product.price);
		priceText.setText(product.price);
		goodsText.setText(product.price);
		cardTitleText.setText(product.price);
		titleText.setText(product.price);
		
	}

	/**
	 * Reads the session id from the "sid" preference, or an empty string when it is absent, after
	 * initPreferences has prepared AppUtils.preferences. OrderSubmitCallback is built with this
	 * activity.
	 */
	final void submitOrder(String remarks) {
		SubmitOrderTask task = new SubmitOrderTask();
		task.productId = product.productId;
		task.remarks = remarks;
		AppUtils.initPreferences(this);
		task.sessionId = AppUtils.preferences.getString("sid", "");
		task.execute();
		task.setListener(new OrderSubmitCallback(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
		app.putValue("OderInfoActivity", this);
		// The intent must carry a ProductBean under "product", because product.categoryId is
		// dereferenced two lines down.
		product = (ProductBean) getIntent().getSerializableExtra("product");
		setContentView(R.layout.activity_buyinput);
		String productType = product.categoryId;
		
		contentFrame = (FrameLayout) findViewById(R.id.orderinfo_frame);
		bindViews();
		
		//判断产品类型
		if ("5".equals(productType)) {//话费充值
			contentFrame.removeAllViews();
			contentFrame.addView(chargeLayout);	
		} else if ("6".equals(productType)) {//支付宝提现
			contentFrame.removeAllViews();
			contentFrame.addView(giftLayout);	
		} else if ("7".equals(productType)) {//银行卡提现
			contentFrame.removeAllViews();
			contentFrame.addView(cardLayout);	
		} else if ("9".equals(productType)) {//现金券
			contentFrame.removeAllViews();
			contentFrame.addView(cashLayout);	
		} else if ("10".equals(productType)) {//实物商品
			contentFrame.removeAllViews();
			contentFrame.addView(goodsLayout);	
		}
		//提交按钮点击事件
		chargeButton.setOnClickListener(new PhoneSubmitClickListener(this));
		giftButton.setOnClickListener(new AccountSubmitClickListener(this));
		cardButton.setOnClickListener(new OrderInfoSubmitListener(this));
		cardSubmitButton.setOnClickListener(new OrderInfoEmptyTokenListener(this));
		cashButton.setOnClickListener(new OrderInfoResetListener(this));
		backButton.setOnClickListener(new OrderInfoHomeListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, final KeyEvent event) {
		// Back finishes this screen and returns true, so super is not called for it; other keys go
		// to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 判断按下的是否为后退键
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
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

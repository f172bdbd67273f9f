/*
 * Walks the shop from the market grid through a category's product list and a product's detail to
 * the order form, the order detail, the purchase history and the income screen. The category and
 * product helpers build each screen from the intent the previous screen started, and they wait
 * until its list or title has loaded. That lets a test chain them: a grid cell gives a cid, a list
 * row starts the detail, and the buy button starts the order form. Balances read before and after
 * a purchase show the debit of the price, and server refusals are read back from the toasts.
 */
package com.valvitor.jubaoping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitor.jubaoping.AppTest;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.TestServer;
import com.valvitor.jubaoping.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShopJobsTest extends AppTest {

	/**
	 * Works for grids and lists alike, since it only needs an AdapterView. The position is passed
	 * as the item id too.
	 */
	private static void clickRow(android.widget.AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/**
	 * Opens ProductListActivity for the given cid and returns once the list holds at least one
	 * item, so callers can click row 0 right away.
	 */
	private ProductListActivity category(int cid) throws Exception {
		final ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
				new Intent(app, ProductListActivity.class).putExtra("cid", cid)).setup().get();
		TestServer.await(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() > 0);
		return list;
	}

	/** Opens the category's first product and returns its detail screen once loaded. */
	private ProductDetailActivity product(int cid) throws Exception {
		ProductListActivity list = category(cid);
		clickRow(list.listView, 0);
		// The detail is built from the exact intent the list started, so whatever extras the row
		// put in it reach the screen.
		Intent detail = shadowOf(list).getNextStartedActivity();
		final ProductDetailActivity screen = Robolectric.buildActivity(ProductDetailActivity.class, detail).setup().get();
		TestServer.await(() -> !text(screen.getWindow().getDecorView(), R.id.product_title).isEmpty());
		return screen;
	}

	@Test
	public void shopCellsOpenTheirCategories() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((View) main.findViewById(R.id.main_tab_shop_label).getParent()).performClick();
		GridView grid = (GridView) main.findViewById(R.id.market_grid);
		clickRow(grid, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The cell at position 1 opens category 6.
		assertEquals(6, intent.getIntExtra("cid", -1));
		clickRow(grid, 6);
		// Position 6 opens nothing and only shows a toast.
		assertEquals("敬请期待", toast());

		ProductListActivity list = category(6);
		assertEquals("支付宝提现10元", text(list.listView.getAdapter().getView(0, null, list.listView), R.id.item_title_text_view_product));
		// The price text ends with a space, so the expected value includes it.
		assertEquals("10元 ", text(list.listView.getAdapter().getView(0, null, list.listView), R.id.item_price_text_view_product));
	}

	@Test
	public void aProductShowsItsDetailAndRefusesABuyOverTheBalance() throws Exception {
		// a guest, who has no balance stored
		ProductDetailActivity card = product(7);
		View root = card.getWindow().getDecorView();
		assertEquals("银行卡提现50元", text(root, R.id.product_title));
		assertEquals("50元", text(root, R.id.product_desc));
		// Without a stored balance, the buy button shows a refusal dialog instead of starting the
		// order form.
		card.findViewById(R.id.product_buy).performClick();
		assertEquals("您的余额不足，无法购买", ((TextView) card.dialog.findViewById(R.id.dialog_buy_title)).getText().toString());
		assertTrue(card.dialog.isShowing());

		// Once logged in with a balance, the first product of category 5 starts the order form
		// instead.
		balance(logIn());
		ProductDetailActivity phone = product(5);
		phone.findViewById(R.id.product_buy).performClick();
		assertEquals("OderInfoActivity", next(phone));
	}

	@Test
	public void anOrderIsCheckedSubmittedShownAndLowersTheBalance() throws Exception {
		String sid = logIn();
		double before = balance(sid);
		ProductDetailActivity detail = product(5);
		detail.findViewById(R.id.product_buy).performClick();
		Intent form = shadowOf(detail).getNextStartedActivity();
		final OderInfoActivity order = Robolectric.buildActivity(OderInfoActivity.class, form).setup().get();
		// Submitting with an empty phone field is rejected on the client with a toast, before any
		// order is sent.
		order.findViewById(R.id.charge_phone_submit).performClick();
		assertEquals("请输入手机号", toast());
		((EditText) order.findViewById(R.id.charge_phone_account)).setText("13912345678");
		order.findViewById(R.id.charge_phone_submit).performClick();
		TestServer.await(() -> "订单提交成功".equals(toast()));
		Intent shown = shadowOf(order).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), shown.getComponent().getClassName());
		// A successful order finishes both the form and the product detail behind it.
		assertTrue(order.isFinishing() && detail.isFinishing());
		// The product costs 10, so the balance must drop by exactly 10, within 0.001.
		assertEquals(before - 10, balance(sid), 0.001);

		final OrderDetailActivity orderDetail = Robolectric.buildActivity(OrderDetailActivity.class, shown).setup().get();
		final View root = orderDetail.getWindow().getDecorView();
		TestServer.await(() -> "10元话费".equals(text(root, R.id.product_title)));
		// The pending status sits under the order_created_time id and shows in grey, while the
		// time itself sits under order_price in yyyy-MM-dd HH:mm form.
		assertEquals("待通过", text(root, R.id.order_created_time));
		assertEquals(Color.GRAY, ((TextView) root.findViewById(R.id.order_created_time)).getCurrentTextColor());
		assertTrue(text(root, R.id.order_price).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		assertEquals("10", text(root, R.id.product_desc));
		// A non-back key is neither consumed nor closes the screen.
		assertFalse(orderDetail.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(orderDetail.isFinishing());
	}

	@Test
	public void theStandInsRefusalsShowTheirToasts() throws Exception {
		balance(logIn());
		ProductDetailActivity dear = product(5);
		dear.findViewById(R.id.product_buy).performClick();
		Intent dearForm = shadowOf(dear).getNextStartedActivity();
		// The form was built while the funded user was logged in, but it is submitted as a new
		// user. The balance refusal therefore comes back from the server and not from the client
		// check.
		logIn(newUser("poor22"), "poor22");
		OderInfoActivity refused = Robolectric.buildActivity(OderInfoActivity.class, dearForm).setup().get();
		((EditText) refused.findViewById(R.id.charge_phone_account)).setText("13912345678");
		refused.findViewById(R.id.charge_phone_submit).performClick();
		TestServer.await(() -> "余额不足".equals(toast()));
		assertFalse(refused.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// A refused order leaves the form open so it can be corrected.
		assertFalse(refused.isFinishing());

		balance(logIn());
		ProductDetailActivity coupon = product(9);
		coupon.findViewById(R.id.product_buy).performClick();
		Intent form = shadowOf(coupon).getNextStartedActivity();
		OderInfoActivity first = Robolectric.buildActivity(OderInfoActivity.class, form).setup().get();
		first.findViewById(R.id.charge_phone_submit).performClick();
		// If the stock of category 9 is already used up, the first order can fail too, so either
		// toast is accepted. The second order from the same form must then be refused for stock.
		TestServer.await(() -> "订单提交成功".equals(toast()) || "库存不足".equals(toast()));
		OderInfoActivity second = Robolectric.buildActivity(OderInfoActivity.class, form).setup().get();
		second.findViewById(R.id.charge_phone_submit).performClick();
		TestServer.await(() -> "库存不足".equals(toast()));
	}

	@Test
	public void historyListsTheOrdersOrSaysThereAreNone() throws Exception {
		final BuyHistoryActivity empty = Robolectric.buildActivity(BuyHistoryActivity.class).setup().get();
		// With no session, emptyLayout holds some other view in place of the XListView.
		TestServer.await(() -> empty.emptyLayout.getChildAt(0) != null && !(empty.emptyLayout.getChildAt(0) instanceof XListView));

		String sid = logIn();
		com.valvitor.jubaoping.task.SubmitOrderTask order = new com.valvitor.jubaoping.task.SubmitOrderTask();
		order.sessionId = sid;
		order.productId = "61";
		order.remarks = "张三/zhangsan@example.com";
		// The order is submitted straight through SubmitOrderTask, so the history has a known
		// record whose recordId can be compared later.
		run(order);
		final BuyHistoryActivity history = Robolectric.buildActivity(BuyHistoryActivity.class).setup().get();
		TestServer.await(() -> history.adapter.getCount() > 0);
		ListView list = history.listView;
		// Row 1 is the one expected to show this order, with its title and a status starting with
		// the pending text.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("支付宝提现10元", text(row, R.id.item_title_text_view_report));
		assertTrue(text(row, R.id.item_status_text_view_report).startsWith("待通过"));
		clickRow(list, 1);
		Intent detail = shadowOf(history).getNextStartedActivity();
		// recordid is passed as a string extra, so the numeric recordId is converted before the
		// comparison.
		assertEquals(String.valueOf(order.recordId), detail.getStringExtra("recordid"));
	}

	@Test
	public void incomeShowsTheBalanceAndTheFiveIncomeRows() throws Exception {
		logIn();
		final IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
		final ListView rows = (ListView) income.findViewById(R.id.income_list_view);
		// Five rows are expected, and the total must be digits and dots followed by the yuan sign.
		TestServer.await(() -> rows.getAdapter().getCount() == 5);
		assertEquals("任务收入", text(rows.getAdapter().getView(0, null, rows), R.id.item_first_text_view_text_pair));
		assertTrue(income.totalText.getText().toString().matches("[0-9.]+元"));
	}
}

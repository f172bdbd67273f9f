/*
 * Covers the content screens: the news list with pull-to-refresh and load-more, the news article,
 * feedback with its replies and new messages, the about and FAQ pages, and the guide's section
 * navigation. Lists are driven through their adapters and synthetic touch events, and server-fed
 * data is awaited with TestServer.await.
 */
package com.valvitor.jubaoping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.valvitor.jubaoping.AppTest;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.TestServer;
import com.valvitor.jubaoping.xlistview.XListView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ContentJobsTest extends AppTest {

	/**
	 * Builds the row's view from the adapter and clicks it, using the position as the id.
	 */
	private static void clickRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/**
	 * A 295-pixel downward drag over 100 ms: down at y 5, a move to 150 and up at 300, all at x
	 * 50.
	 */
	private static void pullDown(XListView list) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 150, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 300, 0));
	}

	@Test
	public void newsListsByDatePagesAndOpensAnArticle() throws Exception {
		final NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
		final XListView list = news.newsListView;
		// Waits for three news items; position 1 is read as the first news row, and its date must
		// match two-digit month and day.
		TestServer.await(() -> news.newsAdapter.getCount() == 3);
		assertEquals("邀请好友赚更多", text(list.getAdapter().getView(1, null, list), R.id.item_title_text_view_date_text));
		assertTrue(text(list.getAdapter().getView(1, null, list), R.id.item_date_text_view_date_text).matches("\\d\\d月\\d\\d日"));

		pullDown(list);
		// After the refresh the header hint returns to 下拉刷新, and the count stays at 3.
		TestServer.await(() -> "下拉刷新".equals(text(list, R.id.xlistview_header_hint_textview)));
		assertEquals(3, news.newsAdapter.getCount());
		// The last position is the footer; clicking it asks for the next page, which reports
		// everything loaded and adds no rows.
		clickRow(list, list.getAdapter().getCount() - 1);
		TestServer.await(() -> "已全部加载".equals(text(list.getFootView(), R.id.text_state)));
		assertEquals(3, news.newsAdapter.getCount());

		// Position 3 opens an article, whose title and content come from the server.
		clickRow(list, 3);
		Intent detail = shadowOf(news).getNextStartedActivity();
		final NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
		TestServer.await(() -> "聚宝屏新版上线".equals(text(article.getWindow().getDecorView(), R.id.tv_title)));
		assertEquals("新版聚宝屏上线，锁屏右滑即可赚钱。", text(article.getWindow().getDecorView(), R.id.tv_content).trim());
	}

	@Test
	public void feedbackListsRepliesAndTakesANewMessage() throws Exception {
		FedBackActivity guest = Robolectric.buildActivity(FedBackActivity.class).setup().get();
		// Without a session, the submit button sends the user to LogInActivity.
		guest.findViewById(R.id.fedback_title_text).performClick();
		assertEquals("LogInActivity", next(guest));

		logIn();
		final FedBackActivity feedback = Robolectric.buildActivity(FedBackActivity.class).setup().get();
		TestServer.await(() -> feedback.adapter.getCount() >= 1);
		XListView list = feedback.listView;
		int last = feedback.adapter.getCount();
		// The last row shows the seeded message as replied, and opening it shows the question and
		// the answer.
		assertEquals("【已回复】", text(list.getAdapter().getView(last, null, list), R.id.item_title_text_view_reply_status));
		clickRow(list, last);
		Intent shown = shadowOf(feedback).getNextStartedActivity();
		UserMessageDetailActivity message = Robolectric.buildActivity(UserMessageDetailActivity.class, shown).setup().get();
		View page = message.getWindow().getDecorView();
		assertEquals("请问多久可以提现到账？", text(page, R.id.text_content));
		assertEquals("提现一般1-3个工作日到账。", text(page, R.id.text_reply));

		// Text under ten characters is refused at once with a toast.
		feedback.contentEdit.setText("太短了");
		feedback.findViewById(R.id.fedback_title_text).performClick();
		assertEquals("请输入10个字以上", toast());
		final int before = feedback.adapter.getCount();
		feedback.contentEdit.setText("锁屏右滑后没有收到奖励，请帮忙查看一下。");
		feedback.findViewById(R.id.fedback_title_text).performClick();
		// A valid message adds a row at the top, marked not replied, and a second submit is
		// refused.
		TestServer.await(() -> "提交成功".equals(toast()) && feedback.adapter.getCount() == before + 1);
		assertEquals("【未回复】", text(list.getAdapter().getView(1, null, list), R.id.item_title_text_view_reply_status));
		feedback.findViewById(R.id.fedback_title_text).performClick();
		assertEquals("您的问题已提交，请勿反复提交！", toast());
	}

	@Test
	public void aboutShowsTheVersionAndFaqAndAboutCloseWithBack() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("聚宝屏版本号：1.0", text(about.getWindow().getDecorView(), R.id.about_textview));
		// Back finishes both pages.
		about.findViewById(R.id.common_back_btn).performClick();
		assertTrue(about.isFinishing());
		FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
		faq.findViewById(R.id.common_back_btn).performClick();
		assertTrue(faq.isFinishing());
	}

	@Test
	public void theGuideScrollsToATappedSectionAndItsIndicatorFollows() {
		StrategyActivity guide = Robolectric.buildActivity(StrategyActivity.class).setup().get();
		// Idling lets the step images load.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		for (int id : new int[] { R.id.imageView_step1, R.id.imageView_step8 }) {
			assertNotNull(((ImageView) guide.findViewById(id)).getDrawable());
		}
		// A pre-draw pass records the section tops, which must be positive and increasing.
		guide.scrollView.getViewTreeObserver().dispatchOnPreDraw();
		assertTrue(guide.thirdSectionTop > guide.secondSectionTop && guide.secondSectionTop > 0);
		// Tapping section three starts the scroll; two seconds of idle let it end, leaving
		// indicator 3 shown and indicator 2 hidden.
		guide.findViewById(R.id.section_three).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, guide.indicator3.getVisibility());
		assertEquals(View.INVISIBLE, guide.indicator2.getVisibility());
	}
}

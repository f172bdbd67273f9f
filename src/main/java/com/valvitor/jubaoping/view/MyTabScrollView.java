/*
 * Builds the whole tab UI in code on each setupTabs call: a horizontally scrolling strip of
 * equal-width titles above a ViewPager that fills the remaining height. Highlighting is kept in
 * step from two directions. A title tap goes through selectTab, which colours the title and moves
 * the pager. A swipe goes through the page-change listener, which colours the title and forwards
 * the event to the caller's listener. selectTab needs setupTabs to have run first, since pager is
 * null until then.
 */
package com.valvitor.jubaoping.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tab titles over a ViewPager: a tapped title shows its page, and page changes are
 * handed on to the listener.
 */
public class MyTabScrollView extends LinearLayout {

	private static final int SELECTED_COLOR = Color.parseColor("#E53935");
	private static final int NORMAL_COLOR = Color.parseColor("#555555");

	private LinearLayout titleStrip;
	private ViewPager pager;
	private TextView[] titleViews = new TextView[0];

	public MyTabScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setupTabs(Object indicator, Object background, String[] titles, int screenWidth,
			PagerAdapter adapter, final PageChangeListener listener) {
		// Earlier children are cleared, so a repeat call replaces the tabs rather than stacking a
		// second strip and pager.
		removeAllViews();
		HorizontalScrollView scroll = new HorizontalScrollView(getContext());
		scroll.setHorizontalScrollBarEnabled(false);
		titleStrip = new LinearLayout(getContext());
		scroll.addView(titleStrip);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		pager = new ViewPager(getContext());
		pager.setId(View.generateViewId());
		pager.setAdapter(adapter);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		titleViews = new TextView[titles.length];
		for (int i = 0; i < titles.length; i++) {
			final int index = i;
			TextView title = new TextView(getContext());
			title.setText(titles[i]);
			title.setGravity(Gravity.CENTER);
			title.setPadding(0, 24, 0, 24);
			title.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					selectTab(index);
				}
			});
			// Each title gets screenWidth / titles.length pixels by integer division, so 1080
			// across 7 titles gives 154 each and leaves 2 pixels unused.
			titleStrip.addView(title, new LinearLayout.LayoutParams(screenWidth / titles.length,
					LayoutParams.WRAP_CONTENT));
			titleViews[i] = title;
		}
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int position) {
				highlight(position);
				listener.onPageSelected(position);
			}

			public void onPageScrolled(int position, float offset, int offsetPixels) {
				listener.onPageScrolled(position, offset, offsetPixels);
			}

			public void onPageScrollStateChanged(int state) {
				listener.onPageScrollStateChanged(state);
			}
		});
		// The pager starts on page 0 and onPageSelected does not fire for that initial page, so
		// the first title is coloured directly.
		highlight(0);
	}

	public void selectTab(int index) {
		highlight(index);
		pager.setCurrentItem(index);
	}

	/**
	 * Colours every title, the chosen one in SELECTED_COLOR and the rest in NORMAL_COLOR; an index
	 * outside the range leaves all titles normal.
	 */
	private void highlight(int index) {
		for (int i = 0; i < titleViews.length; i++) {
			titleViews[i].setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
		}
	}
}

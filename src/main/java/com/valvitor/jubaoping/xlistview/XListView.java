/*
 * Tracks a vertical drag that starts while the first row is visible. Once the drag exceeds
 * PULL_DISTANCE pixels it updates the header hint, and on release it calls the listener's
 * onRefresh. The refreshing flag blocks another refresh until the caller calls stopRefresh. The
 * footer is exposed by getFootView, and stopLoadMore resets its text.
 */
package com.valvitor.jubaoping.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitor.jubaoping.R;

/**
 * A ListView that refreshes when pulled down from its top, with a footer row that the screens
 * use to load the next page.
 */
public class XListView extends ListView {

	private static final int PULL_DISTANCE = 120;

	private XListViewListener listener;
	private View headerView;
	private TextView headerText;
	private TextView headerTime;
	private View footView;
	/**
	 * -1 means the current gesture did not start at the top and must not trigger a refresh.
	 */
	private float downY = -1;
	private boolean refreshing;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = inflater.inflate(R.layout.xlistview_header, null);
		headerText = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) headerView.findViewById(R.id.xlistview_header_time);
		// isSelectable false keeps the header from being clicked or selected as a row.
		addHeaderView(headerView, null, false);
		footView = inflater.inflate(R.layout.xlistview_footer, null);
		addFooterView(footView);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public View getFootView() {
		return footView;
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setText("下拉刷新");
	}

	public void stopLoadMore() {
		((TextView) footView.findViewById(R.id.text_state)).setText("点击加载更多");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Only a press while the first position, the header, is visible arms a pull; deeper in
			// the list, plain scrolling is left alone.
			downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY >= 0 && !refreshing && event.getY() - downY > PULL_DISTANCE) {
				headerText.setText("松开刷新数据");
			}
			break;
		case MotionEvent.ACTION_UP:
			// For example, a press at y 200 and a release at 330 gives 130 > 120 and refreshes; a
			// release at 310 gives 110 and nothing happens.
			if (downY >= 0 && !refreshing && event.getY() - downY > PULL_DISTANCE) {
				refreshing = true;
				headerText.setText("正在加载...");
				if (listener != null) {
					listener.onRefresh();
				}
			}
			downY = -1;
			break;
		}
		// Events are always passed on, so the list still scrolls normally during a pull.
		return super.onTouchEvent(event);
	}
}

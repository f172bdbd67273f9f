/*
 * Forwards each scroll change to at most one listener, after the ScrollView has handled it,
 * passing itself so one listener can tell several views apart.
 */
package com.valvitor.jubaoping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.valvitor.jubaoping.callback.ScrollListener;

/**
 * ScrollView that reports every scroll change to its ScrollListener.
 */
public class ObservableScrollView extends ScrollView {

	private ScrollListener scrollViewListener;

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(ScrollListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The listener is null until setScrollViewListener is called, and scrolls before then are
		// not reported.
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}
}

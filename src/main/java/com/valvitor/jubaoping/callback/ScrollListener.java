/*
 * Callback interface for scroll changes of an ObservableScrollView, with current and previous
 * positions.
 */
package com.valvitor.jubaoping.callback;

import com.valvitor.jubaoping.view.ObservableScrollView;

public interface ScrollListener {

	public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);

}

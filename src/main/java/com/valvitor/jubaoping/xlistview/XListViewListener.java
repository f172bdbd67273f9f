package com.valvitor.jubaoping.xlistview;

/**
 * Callbacks of XListView: onRefresh on a pull down, onLoadMore for the next page.
 */
public interface XListViewListener {

	void onRefresh();

	/**
	 * XListView itself only calls onRefresh; this is left to whoever handles the footer.
	 */
	void onLoadMore();
}

package com.valvitor.jubaoping.xlistview;

/**
 * The same callbacks as XListViewListener, under the name some screens use.
 */
public interface PullRefreshListener extends XListViewListener {
}

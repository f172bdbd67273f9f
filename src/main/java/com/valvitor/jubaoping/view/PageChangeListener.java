package com.valvitor.jubaoping.view;

import android.support.v4.view.ViewPager;

/**
 * Page-change callbacks of the pager inside MyTabScrollView.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}

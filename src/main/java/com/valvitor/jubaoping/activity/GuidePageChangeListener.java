/*
 * Keeps the guide's page indicator in step with the pager: each newly selected page index is
 * passed to the activity's pointView, while scroll events are ignored.
 */
package com.valvitor.jubaoping.activity;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

	final GuideActivity activity;
	
	GuidePageChangeListener(GuideActivity guideActivity) {
		this.activity = guideActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) { //滚动状态改变时调用
		
	}

	@Override
	public void onPageScrolled(int index, float arg1, int arg2) { //当前页面被滑动时调用
		
	}

	@Override
	public void onPageSelected(int index) { //当新的页面被选中时调用
		activity.pointView.setPageIndex(index);
	}

}

/*
 * Serves a list of already-built Views to a ViewPager, one page per view. Each page's key is the
 * View itself: it is added to the container when instantiated and removed when destroyed.
 */
package com.valvitor.jubaoping.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter{

	private ArrayList views;
	
	public ViewPagerAdapter(ArrayList views){
		this.views=views;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return views == null? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the view itself as the key.
		return view == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = (View)views.get(position);
		container.addView(view);
		
		return view;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)views.get(position));
	}

}

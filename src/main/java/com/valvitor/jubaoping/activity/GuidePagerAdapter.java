/*
 * Pager adapter for the guide that serves a list of views filled through addView; each page object
 * is the view itself, so isViewFromObject compares by identity. Pages are added to and removed
 * from the container as the pager asks.
 */
package com.valvitor.jubaoping.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

class GuidePagerAdapter extends PagerAdapter{
	
	final GuideActivity activity;
	ArrayList<View> views = new ArrayList<View>();

	public GuidePagerAdapter(GuideActivity guideActivity) {
		this.activity = guideActivity;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewGroup)container).removeView((View)object);
	}
	/**
	 * The page is cast to ImageView here, so every view added for the pager must be an ImageView.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ImageView imageView = (ImageView)object; 
		container.removeView(imageView);
	}
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	public void addView(View view){
		views.add(view);
	}
	
	public void clearViews(){
		views.clear();
	}
	
}

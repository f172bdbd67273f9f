/*
 * Shows a scrolling three-section guide with eight step images and keeps a marker beside the
 * section in view. onCreate decodes the step images from raw resources and wires clicks: the back
 * and next buttons close the screen, and each section scrolls to its own top. onResume registers
 * pre-draw listeners that record the tops of sections two and three before each draw, and
 * onScrollChanged compares the scroll offset with those tops to choose which indicator shows.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.callback.ScrollListener;
import com.valvitor.jubaoping.view.ObservableScrollView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class StrategyActivity extends Activity implements ScrollListener{
	private ImageView backButton;
	private ImageView stepImage1;
	private ImageView stepImage2;
	private ImageView stepImage3;
	private ImageView stepImage4;
	private ImageView stepImage5;
	private ImageView stepImage6;
	private ImageView stepImage7;
	private ImageView stepImage8;
	private LinearLayout sectionOne;
	private LinearLayout sectionTwo;
	private LinearLayout sectionThree;
	private Button nextButton;
	
	ObservableScrollView scrollView;
	TextView titleOne;
	TextView titleTwo;
	TextView titleThree;
	ImageView indicator1;
	ImageView indicator2;
	ImageView indicator3;
	/**
	 * Top of section two within its parent in pixels, set before each draw by onResume's listener;
	 * 0 until the first draw.
	 */
	int secondSectionTop;
	/**
	 * Top of section three, kept the same way as secondSectionTop.
	 */
	int thirdSectionTop;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_rewards);
		indicator3 = (ImageView)this.findViewById(R.id.image_indicator_three);
		indicator2 = (ImageView)this.findViewById(R.id.image_indicator_two);
		indicator1 = (ImageView)this.findViewById(R.id.image_indicator_one);
		titleOne = (TextView)this.findViewById(R.id.section_one_title);
		titleTwo = (TextView)this.findViewById(R.id.section_two_title);
		titleThree = (TextView)this.findViewById(R.id.section_three_title);
		backButton = (ImageView) this.findViewById(R.id.img_return);
		sectionOne = (LinearLayout)this.findViewById(R.id.section_one);
		sectionTwo = (LinearLayout)this.findViewById(R.id.section_two);
		sectionThree = (LinearLayout)this.findViewById(R.id.section_three);
		// One screen tall at least, so the page can scroll to the last section's top.
		sectionThree.setMinimumHeight(getResources().getDisplayMetrics().heightPixels);
		nextButton = (Button)this.findViewById(R.id.button_next);
		scrollView = (ObservableScrollView) this.findViewById(R.id.scrollView);
		scrollView.setScrollViewListener(this);
		stepImage1 = (ImageView) this.findViewById(R.id.imageView_step1);
		stepImage2 = (ImageView) this.findViewById(R.id.imageView_step2);
		stepImage3 = (ImageView) this.findViewById(R.id.imageView_step3);
		stepImage4 = (ImageView) this.findViewById(R.id.imageView_step4);
		stepImage5 = (ImageView) this.findViewById(R.id.imageView_step5);
		stepImage6 = (ImageView) this.findViewById(R.id.imageView_step6);
		stepImage7 = (ImageView) this.findViewById(R.id.imageView_step7);
		stepImage8 = (ImageView) this.findViewById(R.id.imageView_step8);
		
		ArrayList<ImageView> images = new ArrayList<ImageView>();
		images.add(stepImage1);
		images.add(stepImage2);
		images.add(stepImage3);
		images.add(stepImage4);
		images.add(stepImage5);
		images.add(stepImage6);
		images.add(stepImage7);
		images.add(stepImage8);
		// Drawables in the same order as images, so index i of each list belongs to the same step.
		int[] imageSources = new int[]{R.drawable.lock_screen_1,R.drawable.lock_screen_2,R.drawable.lock_screen_3,
				R.drawable.lock_screen_4,R.drawable.lock_screen_5,R.drawable.lock_screen_6,R.drawable.lock_screen_7,R.drawable.lock_screen_8};
		for(int index = 0;index<images.size();index++){
			// Decoding the raw resource stream with BitmapFactory applies no density scaling to
			// the bitmap.
			InputStream is = this.getResources().openRawResource(imageSources[index]);
			// The SoftReference holds the bitmap only briefly; once set, the ImageView keeps its
			// own strong reference.
			SoftReference<Bitmap> ref = new SoftReference<Bitmap>(BitmapFactory.decodeStream(is));
			images.get(index).setImageBitmap(ref.get());
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		System.gc();
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				StrategyActivity.this.finish();
			}
		});
		
		// Each section scrolls to its own top: section one to 0, the others to the offsets last
		// recorded by the pre-draw listeners.
		sectionOne.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				scrollView.smoothScrollTo(0, 0);
			}
		});
		
		sectionTwo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				scrollView.smoothScrollTo(0, secondSectionTop);
			}
		});
		
		sectionThree.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				scrollView.smoothScrollTo(0, thirdSectionTop);
			}
		});
		
		nextButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StrategyActivity.this.finish();
			}
		});
		// Only the first indicator starts visible, matching scroll offset 0.
		indicator2.setVisibility(View.INVISIBLE);
		indicator3.setVisibility(View.INVISIBLE);
	}

	/**
	 * Picks the indicator from scroll offset y. Example with secondSectionTop 800 and
	 * thirdSectionTop 1600: y from 0 to 799 shows indicator 1, 800 to 1599 indicator 2, 1600 and
	 * above indicator 3. The blocks run in order, so when the tops are equal a later block
	 * overrides an earlier one.
	 */
	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		if(y>0 && y<secondSectionTop  || y==0){
			indicator1.setVisibility(View.VISIBLE);
			indicator2.setVisibility(View.INVISIBLE);
			indicator3.setVisibility(View.INVISIBLE);
		}
		if(y>secondSectionTop && y < thirdSectionTop || y==secondSectionTop){
			indicator1.setVisibility(View.INVISIBLE);
			indicator2.setVisibility(View.VISIBLE);
			indicator3.setVisibility(View.INVISIBLE);
		}
		if(y==thirdSectionTop || y>thirdSectionTop){
			indicator1.setVisibility(View.INVISIBLE);
			indicator2.setVisibility(View.INVISIBLE);
			indicator3.setVisibility(View.VISIBLE);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Tops are read at pre-draw time, after layout has placed the sections; returning true
		// lets the draw go ahead.
		titleOne.getViewTreeObserver().addOnPreDrawListener(new OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				secondSectionTop = sectionTwo.getTop();
				return true;
			}
		});
		titleTwo.getViewTreeObserver().addOnPreDrawListener(new OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				thirdSectionTop = sectionThree.getTop();
				return true;
			}
		});
		// This listener records nothing and only lets drawing proceed.
		titleThree.getViewTreeObserver().addOnPreDrawListener(new OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				return true;
			}
		});
	}
}

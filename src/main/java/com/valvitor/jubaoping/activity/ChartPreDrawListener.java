/*
 * Waits for the first pre-draw pass of chartView, when its measured size is known. It then sets up
 * the chart at that size with the given lines and hands it the line points.
 */
package com.valvitor.jubaoping.activity;

import android.view.ViewTreeObserver;

import java.util.ArrayList;

class ChartPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	
	final MainActivity activity;
	private final ArrayList lines;
	private final ArrayList linePoints;
	
	ChartPreDrawListener(MainActivity activity,ArrayList lines,ArrayList linePoints){
		this.activity = activity;
		this.lines = lines;
		this.linePoints = linePoints;
	}

	public boolean onPreDraw() {
		// Removing the listener first makes this run only once, instead of rebuilding the chart
		// before every frame. Returning true lets the pending draw go ahead.
		activity.chartView.getViewTreeObserver().removeOnPreDrawListener(this);
		activity.chartHeight = activity.chartView.getMeasuredHeight();
		activity.chartWidth = activity.chartView.getMeasuredWidth();
		activity.chartView.setupChart(activity.chartWidth, activity.chartHeight, lines);
		activity.chartView.setLinePoint(linePoints);
		return true;
	}
}

/*
 * Sizes chartView once it has been measured. On the first pre-draw it reads the measured width and
 * height, builds the chart for the given lines and sets its line points, the same steps
 * ChartPreDrawListener takes.
 */
package com.valvitor.jubaoping.activity;

import android.view.ViewTreeObserver;

import java.util.ArrayList;

class LinePointsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	
	final MainActivity activity;
	
	private final ArrayList lines;
	private final ArrayList linePoints;
	
	LinePointsPreDrawListener(MainActivity activity,ArrayList lines,ArrayList linePoints){
		this.activity = activity;
		this.lines = lines;
		this.linePoints = linePoints;
	}

	
	public boolean onPreDraw() {
		// Unregistering before setup keeps this from running again on every later pre-draw. The
		// true result lets the current frame draw with the new chart.
		activity.chartView.getViewTreeObserver().removeOnPreDrawListener(this);
		activity.chartHeight = activity.chartView.getMeasuredHeight();
		activity.chartWidth = activity.chartView.getMeasuredWidth();
		activity.chartView.setupChart(activity.chartWidth, activity.chartHeight, lines);
		activity.chartView.setLinePoint(linePoints);

		return true;
	}
}

/*
 * Draws a line chart of Reward values over labelled axes on a white background. setupChart
 * measures sample label text to place the origin and the grid spacing. setLinePoint turns rewards
 * into screen points scaled to that grid. onDraw paints the axes, the labels, a dot per point and
 * a segment between neighbours, all from shared fields set by the latest calls.
 */
package com.valvitor.jubaoping.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.view.View;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.model.Reward;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * setupChart() must run before setLinePoint(), because point positions use the origin and spacing
 * computed there.
 */
public class ChartView extends View {
	float xLabelWidth, yLabelWidth, xLabelHeight, yLabelHeight;
	private float originX = 0;
	private float originY = 0;
	private float labelPadding = 10;
	private Paint axisPaint = new Paint();
	float topMargin = 10;
	private Paint labelPaint = new Paint();
	float lineWidth = 5;
	private Paint pointPaint = new Paint();
	Paint linePaint = new Paint();
	/**
	 * Each entry is a map with Float values under "Xpos" and "Ypos", rebuilt on every setLinePoint
	 * call.
	 */
	private List points = new ArrayList();
	float xSpacing, ySpacing;

	float labelOffset = 0;
	float yScale = 1;
	/**
	 * Each chart keeps its own scale, set by its last setLinePoint call.
	 */
	float maxValue = 0;
	float chartHeight, chartWidth;
	float stepValue = 0;
	/**
	 * Static, so shared by all charts: the highest value lands on the third y label, and three
	 * more labels sit above it.
	 */
	static int divisions = 3;
	static int extraDivisions = 3;
	private ArrayList xLabels;

	public ChartView(Context context) {
		super(context);
	}


	private void drawAxes(Canvas canvas) {

		canvas.drawPoint(originX, originY, axisPaint);
		canvas.drawLine(originX, originY, chartWidth, originY,
				axisPaint);
		canvas.drawLine(originX, 0, originX, originY, axisPaint);

		float xAxisPos = originX + xSpacing;
		if (xLabels != null) {
			for (int i = 0; i < xLabels.size(); i++) {
				canvas.drawText((String) xLabels.get(i), xAxisPos, originY
						+ yLabelHeight + labelPadding, labelPaint);
				xAxisPos += xSpacing;
			}
		}

		float yAxisPos = originY - ySpacing + yLabelHeight / 2 + labelOffset;
		DecimalFormat df = new DecimalFormat("######0.000");
		for (int i = 0; i < divisions + extraDivisions; i++) {
			// Label i reads stepValue*(i+1) with three decimals; with stepValue 2.5 they run
			// 2.500, 5.000 up to 15.000.
			canvas.drawText(df.format(stepValue * (i + 1)), originX
					- yLabelWidth - labelPadding, yAxisPos, labelPaint);
			yAxisPos -= ySpacing;
		}

	}


	public void setupChart(int width, int height,
			ArrayList xLabels) {

		chartWidth = width;
		chartHeight = height;
		this.xLabels = xLabels;
		
		int labelTextSize = (int) getResources().getDimension(R.dimen.txt_xy);
		int axisStrokeWidth = (int) getResources().getDimension(R.dimen.txt_sx);
		labelPaint.setColor(Color.parseColor("#b78583"));
		labelPaint.setTextSize(labelTextSize);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		Rect xBounds = new Rect();
		// The margins come from these sample strings; the labels actually drawn are never
		// measured.
		labelPaint.getTextBounds("11-22",  0, "11-22".length(), xBounds);
		xLabelHeight = xBounds.height();
		xLabelWidth = xBounds.width();

		Rect yBounds = new Rect();
		labelPaint.getTextBounds("0.000", 0, "0.000".length(), yBounds);
		Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
		// Distance from the vertical centre of the text to its baseline, used to shift the y
		// labels.
		labelOffset = (fontMetrics.bottom - fontMetrics.top) / 2
				- fontMetrics.bottom;
		
		yLabelHeight = yBounds.height();
		yLabelWidth = yBounds.width();
		

		// The left margin is twice the width of "0.000" plus padding; the x axis sits one x-label
		// height plus padding above the bottom.
		originX = yLabelWidth * 2 + labelPadding;
		originY = chartHeight - xLabelHeight - labelPadding;

		// The x axis is cut into eight slots and point i sits at slot i+1, so seven points or
		// labels fit before the right edge and an eighth lands on it.
		xSpacing = (chartWidth - originX) / 8;
		// The six y labels and one division above them, whatever the number of x labels.
		ySpacing = originY / (divisions + extraDivisions + 1);

		
		axisPaint.setColor(Color.parseColor("#b78583"));
		axisPaint.setStrokeWidth(axisStrokeWidth);
		axisPaint.setStyle(Paint.Style.STROKE);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		
		linePaint.setColor(Color.parseColor("#045a01"));
		linePaint.setAntiAlias(true);
		lineWidth = getResources().getDimension(R.dimen.px2);
		linePaint.setStrokeWidth(lineWidth);
		linePaint.setStyle(Paint.Style.STROKE);
		
		pointPaint.setColor(Color.parseColor("#045a01"));
		pointPaint.setAntiAlias(true);
	}


	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.drawColor(Color.WHITE);
	


		drawAxes(canvas);
		// Every point gets a dot of radius twice the line width; from the second point on, a
		// segment joins it to the one before.
		for (int i = 0; i < points.size(); i++) {
			canvas.drawCircle((Float) ((Map) points.get(i)).get("Xpos"),
					(Float) ((Map) points.get(i)).get("Ypos"), lineWidth * 2,
					pointPaint);
			if (i > 0) {
				canvas.drawPoint((Float) ((Map) points.get(i - 1)).get("Xpos"),
						(Float) ((Map) points.get(i - 1)).get("Ypos"),
						pointPaint);
				canvas.drawLine(
						(Float) ((Map) points.get(i - 1)).get("Xpos"),
						(Float) ((Map) points.get(i - 1)).get("Ypos"),
						(Float) ((Map) points.get(i)).get("Xpos"),
						(Float) ((Map) points.get(i)).get("Ypos"), linePaint);
				canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
						Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));// 消除抖动和毛边

			}

		}

		canvas.restore();

	}


	/**
	 * Rescales from the largest value: with values 2, 9, 4 the step is 3, yScale is ySpacing/3,
	 * and 9 is drawn three spacings above the origin.
	 */
	public void setLinePoint(ArrayList trends) {
		points.clear();
		maxValue = 0;
		for (int i = 0; i < trends.size(); i++) {
			Reward trend = (Reward) trends.get(i);
			if (trend.value > maxValue) {
				maxValue = trend.value;
			}
		}
		// With no positive value, stepValue and yScale keep their earlier values (initially 0 and
		// 1), and an all-zero list puts every point on the x axis.
		if (maxValue > 0) {
			stepValue = maxValue / divisions;
		}

		if (stepValue != 0) {
			yScale = ySpacing / stepValue;

		}
		int count = 0;
		for (int i = 0; i < trends.size(); i++) {
			Reward trend = (Reward) trends.get(i);
			// Overwrites each Reward's day with its index in the list, so the caller's objects are
			// changed.
			trend.day = count;
			count++;
			Map point = new HashMap();
			point.put("Xpos", (float) (trend.day + 1) * xSpacing + originX);
			point.put("Ypos", (float) (originY - trend.value * yScale));
			points.add(point);

		}

	}

}

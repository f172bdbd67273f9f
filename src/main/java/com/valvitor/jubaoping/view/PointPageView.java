/*
 * Draws pageSize dots centred horizontally, pointSpan apart, each with a radius of a quarter of
 * the span; each setter redraws at once.
 */
package com.valvitor.jubaoping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots, the current page's in selectedColor.
 */
public class PointPageView extends View {

	public int selectedColor;
	public int normalColor;
	private int pointSpan = 30;
	private int pageSize;
	private int pageIndex;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPointSpan(int pointSpan) {
		this.pointSpan = pointSpan;
		invalidate();
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
		invalidate();
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = pointSpan / 4f;
		// Centres the row on its outer dot centres: width 300, span 30 and 5 pages give left (300
		// - 120) / 2 = 90, so the dots sit from 90 to 210.
		float left = (getWidth() - pointSpan * (pageSize - 1)) / 2f;
		// With pageSize 0, the default, nothing is drawn.
		for (int i = 0; i < pageSize; i++) {
			paint.setColor(i == pageIndex ? selectedColor : normalColor);
			canvas.drawCircle(left + i * pointSpan, getHeight() / 2f, radius, paint);
		}
	}
}

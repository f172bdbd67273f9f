package com.valvitor.jubaoping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valvitor.jubaoping.activity.LockScreenActivity;

/**
 * The lock screen's slide control. Dragging the handle right past a third of the width unlocks and
 * earns (LockScreenActivity.stateOn), dragging it left opens the ad (stateOff). The ad side shows
 * priceText and the unlock side balanceText.
 */
public class LockScreenView extends View {

	public int categoryId;
	public String priceText;
	public String balanceText;

	private Handler mainHandler;
	private float downX;
	private float offset;
	private boolean dragging;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LockScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Text size is in raw pixels, not sp, so it does not follow the user's font scale.
		paint.setTextSize(40);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setMainHandler(Handler handler) {
		this.mainHandler = handler;
	}

	/** Ends a drag and puts the handle back in the middle. */
	public void stop() {
		dragging = false;
		offset = 0;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// Returning true on DOWN is what makes the view receive the MOVE and UP events that
		// follow.
		case MotionEvent.ACTION_DOWN:
			dragging = true;
			downX = event.getX();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				// The handle follows the finger with no clamping, so it can be drawn past either
				// target.
				offset = event.getX() - downX;
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				float distance = event.getX() - downX;
				// Example: on a 1080px wide view, the finger must travel more than 360px. A drag
				// of exactly 360px does nothing.
				float threshold = getWidth() / 3f;
				// The handle is reset before the message goes out, so it is back in the middle
				// whatever the handler does. With no handler set, a drag only resets the handle.
				stop();
				if (mainHandler != null && distance > threshold) {
					mainHandler.sendEmptyMessage(LockScreenActivity.stateOn);
				} else if (mainHandler != null && distance < -threshold) {
					mainHandler.sendEmptyMessage(LockScreenActivity.stateOff);
				}
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture resets the handle without sending any message.
			stop();
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y = getHeight() / 2f;
		float width = getWidth();
		// the ad side: blue for an app ad, orange for a link ad, green for the share when no ad
		paint.setColor(categoryId == 2 ? Color.parseColor("#1E88E5")
				: categoryId == 3 ? Color.parseColor("#FB8C00") : Color.parseColor("#43A047"));
		// Targets sit at 1/6 and 5/6 of the width with radius 60. The handle starts centred with
		// radius 70. Labels are drawn 110px below the centre line.
		canvas.drawCircle(width / 6f, y, 60, paint);
		paint.setColor(Color.parseColor("#E53935"));
		canvas.drawCircle(width * 5 / 6f, y, 60, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(width / 2f + offset, y, 70, paint);
		if (priceText != null) {
			canvas.drawText(priceText, width / 6f, y + 110, paint);
		}
		if (balanceText != null) {
			canvas.drawText(balanceText, width * 5 / 6f, y + 110, paint);
		}
	}
}

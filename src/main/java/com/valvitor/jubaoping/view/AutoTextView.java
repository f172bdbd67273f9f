/*
 * Plays a 300 ms slide each time setText runs, from one view height below into place; it is
 * skipped before layout, while the height is still zero.
 */
package com.valvitor.jubaoping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * The home banner line: each new text scrolls in from below.
 */
public class AutoTextView extends TextView {

	public AutoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		if (getHeight() > 0) {
			TranslateAnimation in = new TranslateAnimation(0, 0, getHeight(), 0);
			in.setDuration(300);
			startAnimation(in);
		}
	}
}

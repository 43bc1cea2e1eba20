/*
 * Draws a full-width light gray bar holding a white sans-serif caption given at construction. The
 * bar sets its own layout params, so the parent does not need to supply any.
 */
package com.branelin.mobile.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

/* The class defines the look of gray separator in different views */
class GraySeparator extends LinearLayout{
	public GraySeparator(final Context context, String labelText) {
		super(context);
		// The bar fills the parent's width and is as tall as its caption. These params apply only
		// when the parent is a LinearLayout or accepts that params type.
		LinearLayout.LayoutParams lp = 
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(lp);
		setBackgroundColor(Color.LTGRAY);
		TextView labelShowMap = new TextView(context);
		labelShowMap.setText(labelText);
		labelShowMap.setTextSize(20);
		labelShowMap.setTextColor(Color.WHITE);
		labelShowMap.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
		// Indents the caption 15 px from the bar's left edge.
		labelShowMap.setPadding(15, 0, 0, 0);
		addView(labelShowMap);
	}
}

/*
 * Provides a full-width bar with centered text of size 18, drawn over a dark gray background that
 * is partly see-through. Callers change the text through setText, which forwards to the single
 * TextView child.
 */
package com.branelin.mobile.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

class Footer extends LinearLayout{


	public TextView labelFooter;

	public Footer(final Context context) {
		super(context);
		labelFooter = new TextView(context);
		labelFooter.setTextSize(18);
		labelFooter.setGravity(Gravity.CENTER);
		addView(labelFooter);
		// An alpha of 160 out of 255 leaves the bar about 63% opaque, so content behind it shows
		// through.
		this.setBackgroundColor(Color.argb(160, 45, 45, 45));
		this.setGravity(Gravity.CENTER);
	}
	
	
	public void setText(String text){
		labelFooter.setText(text);
	}

}

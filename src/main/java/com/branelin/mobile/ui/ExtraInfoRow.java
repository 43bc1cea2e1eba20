/*
 * Builds one horizontal row of a details list, with an icon on the left and a markup label on the
 * right. The label takes its text and short-view line count from the SWPoiDetailsRow it is given.
 * The row keeps that row object, and it exposes the label so callers can reach it after
 * construction.
 */
package com.branelin.mobile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelin.mobile.util.SWMarkUpLabel;

class ExtraInfoRow extends LinearLayout{
	
	/**
	 * Kept so the row can still be matched to the details entry it shows.
	 */
	SWPoiDetailsRow detailsRow;
	private ImageView icon;
	public SWMarkUpLabel label;



	public ExtraInfoRow(Context context, Bitmap iconBitmap, SWPoiDetailsRow detailsRow) {
		super(context);
		this.detailsRow=detailsRow;
		// Inner container for the label column. It uses LinearLayout's default horizontal
		// orientation, so the empty TextView sits to the left of the label.
		LinearLayout ll = new LinearLayout(context); 
		
		icon = new ImageView(context);
		icon.setImageBitmap(iconBitmap);
		// The minimum size of 48x50 px keeps rows the same height even when the bitmap is smaller.
		icon.setMinimumHeight(50);
		icon.setMinimumWidth(48);
		icon.setPadding(12, 1, 0, 4);
		this.setOrientation(HORIZONTAL);
		label = new SWMarkUpLabel(context);
		label.setText(detailsRow.value);
		label.setShortViewLinesCount(detailsRow.shortLineCount);
		ll.setGravity(Gravity.CENTER_VERTICAL);
		// The 10 px top padding pushes the text down to line up with the icon, which has only 1 px
		// of top padding.
		ll.setPadding(0, 10, 0, 0);
		TextView label2 = new TextView(context);
		label2.setText("");
		ll.addView(label2);
		ll.addView(label);
		
		addView(icon);
		addView(ll);
		
	}

}

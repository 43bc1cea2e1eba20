/*
 * Gray, centered bar that holds one segmented control. It registers itself as the control's
 * parent, so notifyParent forwards the selected index to the delegate given at construction.
 */
package com.branelin.mobile.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class UIToolBar extends LinearLayout{

	private UISegmentControllerDelegate parent;
	
	public UIToolBar(Context context, UISegmentedControl segmentedControll, UISegmentControllerDelegate delegate) {
		super(context);
		parent = delegate;
		segmentedControll.setParent(this);
		this.setPadding(0, 5, 0, 5);
		this.addView(segmentedControll);
		this.setGravity(Gravity.CENTER);
		this.setBackgroundColor(Color.LTGRAY);
	}
	
	public void notifyParent(int i){
		parent.segmentedControlEventHandler(i);
	}
	
	/**
	 * GONE frees the bar's layout space, unlike INVISIBLE, which keeps it.
	 */
	public void hide(){
		setVisibility(View.GONE);
	}
	
	public void show(){
		setVisibility(View.VISIBLE);
	}

}

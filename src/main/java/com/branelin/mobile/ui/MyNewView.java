/*
 * Wraps a string into lines that fit the view's width and shows each line as a TextView stacked
 * vertically on white. The wrapping runs once, at the first onDraw when the width is known, and
 * its result is kept in strings. breakDown then adds the TextViews only while the layout has no
 * children, so later draws add nothing.
 */
package com.branelin.mobile.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class MyNewView extends LinearLayout{

	private String text;
	private List<String> strings;
	private String processedText;
	
	public MyNewView(Context context, String text) {
		super(context);
		this.text = text;
		this.setOrientation(VERTICAL);
		this.setBackgroundColor(Color.WHITE);
	}
	
	
	private void breakDown(){
		// One TextView per line, added only while the view has no children yet.
		if(strings == null || getChildCount() != 0)
			return;
		for(String s : strings){
			TextView tv = new TextView(getContext());
			tv.setText(s);

		
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28);
    	
	    	tv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
	    	this.addView(tv);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
	    super.onDraw(canvas);
	    
	    if(strings == null){
	    	strings = new ArrayList<String>();
	    	processedText = text;
		    
			
			TextPaint tp = new TextPaint();
			tp.setTypeface(Typeface.DEFAULT);
			// Measures with the same default typeface and 28 px size that breakDown gives its
			// TextViews, so each measured line fits when shown.
			tp.setTextSize(28);
			tp.setTextAlign(Paint.Align.LEFT);
			tp.setColor(Color.BLACK);
			while(processedText.length() > 0){
				int textLength = processedText.length();
				// Counts how many leading characters fit in the view's width.
				int lineLength = tp.breakText(processedText, true, getWidth(), null);
				String line = (String) processedText.subSequence(0, lineLength);	
				
				// cut a broken-off word back to the last space, if there is one, unless the rest of the text fits
				if(line.length() < textLength && processedText.charAt(line.length()) != ' '){
					int lastSpace = line.lastIndexOf(Character.codePointAt(" ", 0));
					if(lastSpace > 0)
						line = line.substring(0, lastSpace);
				}
				
				strings.add(line);
				processedText = processedText.substring(line.length(), textLength);
				// Trimming drops the space at the break, so the next line does not begin with a
				// blank.
				processedText = processedText.trim();
			}
			
	    }
			breakDown();
	}

}

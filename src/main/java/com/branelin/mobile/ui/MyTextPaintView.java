package com.branelin.mobile.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;

import org.cocos2d.types.CCRect;

class MyTextPaintView extends View{
	
	
	
	/**
	 * Draws a fixed sample sentence in black at size 24 and logs text measurements to the debug
	 * log on each draw. The CCRect passed in is only stored.
	 */
	public MyTextPaintView(Context context, CCRect rect) {
		super(context);
		this.rect = rect;
	}
	CCRect rect;

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		TextPaint tp = new TextPaint();
		tp.density = 100;
		tp.setTypeface(Typeface.DEFAULT);
		tp.setTextSize(24);
		tp.setTextAlign(Paint.Align.LEFT);
		tp.setColor(Color.BLACK);
		tp.setAntiAlias(true);
		
		String text="And I will fghfhf fghfhf hgf fhf jhgff hg f htgry Always love you to qhom I may compare you. You are the beuty fgdgfdg of the west and east.";
		
		float[] mWidth = new float[5];
		// breakText returns how many characters fit in the view's width and writes the measured
		// width into mWidth[0].
		int x = tp.breakText(text, true, getWidth(), mWidth);
		Log.d("TEXTpaint", String.valueOf(x));
		
		Rect r = new Rect();
		// Measures all 24 characters of the sample phrase, and the log line prints the bounds as
		// top, left, bottom, right.
		tp.getTextBounds("What are you waiting for", 0, 24, r);
		
		Log.d("text bounds", r.top+ " "+r.left+" "+r.bottom+" "+r.right);
		
		
		// The baseline sits 40 px down, so the glyphs rise above it into the top of the view.
		canvas.drawText("And I will Always love you to qhom I may compare\n you. You are the beuty of the west and east.",  0,  0 + 40, tp);
		
		
	}

}

/*
 * Draws one layer of a rotating wheel display, and its number field chooses which layer. Layer 0
 * fills the view with its bitmap, writes a welcome line and publishes the wheel center into static
 * fields here and in SWWheelControllerActivity. Layers 1 to 4 draw their bitmaps around that
 * shared center, scaled by a static coefficient that layer 1 can change. The other layers
 * therefore depend on layer 0, and partly on layer 1, having drawn first. Layer 2 is rotated by
 * degrees and faded by the stored alpha, and layer 3 is counter-rotated by headingDegrees.
 */
package com.branelin.mobile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.widget.ImageView;

import com.branelin.mobile.util.SWUtils;

class MyImageView extends ImageView{
	
	private Bitmap bitmap;
	private Paint paint;
	/**
	 * Starts at 0, so the layer-2 sector stays invisible until setAlpha is called.
	 */
	private int alpha = 0;
	
	private final static float notLargeDensity = (float) 0.5;
	private final static float smallScreen = (float) 0.7;
	private final static float defaultCoef = (float) 0.7;
	
	/**
	 * Static, so a change made by any layer-1 instance affects how all layers are scaled.
	 */
	private static float coef = defaultCoef;
	
	private int number;
	
	/**
	 * Static and set only by layer 0's onDraw, so until that runs the other layers center on
	 * (0,0).
	 */
	private static int centerX = 0;
	private static int centerY = 0;
	
	public MyImageView(Context context, String path, int number) {
		super(context);
		// Loads the bitmap by name through the park world's image locator. The second constructor
		// decodes an app resource instead.
		bitmap = SWMainTabsActivity.parkWorld.getImageLocator().locateBitmapByName(path);
		paint = new Paint();
		paint.setAlpha(180);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(false);
		this.number = number;
		
		// Clears the will-not-draw flag so onDraw is called for this view.
		setWillNotCacheDrawing(false);
		setWillNotDraw(false);
	}
	
	public MyImageView(Context context, int resource, int number) {
		super(context);
		bitmap = BitmapFactory.decodeResource(getResources(), resource);
		
		paint = new Paint();
		paint.setAlpha(180);
		this.number = number;
		setWillNotCacheDrawing(false);
		setWillNotDraw(false);
	}

	public int getAlpha_2(){
		return alpha;
	}
	
	/**
	 * Overrides the view's alpha. It only stores the value, which layer 2 later passes to its
	 * paint, and the view's own transparency is not changed.
	 */
	@Override
	public void setAlpha(int alpha){
		this.alpha = alpha;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		
		switch(number){
		case 0:
			paint.setAlpha(255);
			paint.setFilterBitmap(true);
			
			canvas.drawBitmap(bitmap, null, new Rect(0,0,getWidth(),getHeight()), paint);
			
			// The center is the middle of this view, moved down by the logo height, and is copied
			// out so the wheel controller uses the same point.
			centerX = getWidth()/2;
			centerY = getHeight()/2 + SWWheelControllerActivity.logoHeight;
	
			SWWheelControllerActivity.centerX = centerX;
			SWWheelControllerActivity.centerY = centerY;
			
			
			TextPaint tp = new TextPaint();
			tp.setAntiAlias(true);
			// Screens wider than 450 px get 24-unit text, and all others get 18.
			if(SWUtils.widthPixels>450)
        		tp.setTextSize(24);
        	else
        		tp.setTextSize(18);
			
			// Replacing '@' with 's' turns the "%@" placeholder into Java's "%s". The result looks
			// like "Welcome to <park name>", with " <user name>" added when getFbUserName is not
			// null.
			String text =  String.format(
					SWMainTabsActivity.parkWorld.getStringManager().getLocalizedString("wnd.wheel.wcome2fmt",    "Welcome to %@").replace('@', 's'),
					SWMainTabsActivity.parkWorld.getParkInfo().getName() + (	(SWMainTabsActivity.parkWorld.getFbUserName()!=null) ? (" " + SWMainTabsActivity.parkWorld.getFbUserName())  : ""  )
								
					);
			float width = tp.measureText(text);
			// The text is centered horizontally, with its baseline at 1/25 of the canvas height.
			// For example, an 800 px canvas puts it at y=32.
			canvas.drawText(text, (getWidth()/2) - (width/2), canvas.getHeight()/25, tp);
			break;
		case 1:
			
			paint.setAlpha(255);
			paint.setFilterBitmap(true);
			
			// For a bitmap wider than the screen, coef is 0.35. If the space left over is under a
			// quarter of the bitmap width, coef is 0.49. Example: a 480 px screen and a 400 px
			// bitmap leave 80 < 100, so coef is 0.49, and the bitmap is drawn 392 px wide around
			// the center. Otherwise coef keeps its earlier value, which starts at 0.7.
			if(bitmap.getWidth() > SWUtils.widthPixels){
				coef = (float) 0.35;
			}else{
				if(SWUtils.widthPixels - bitmap.getWidth() < bitmap.getWidth()*0.25)
					coef = 0.48999998F;
			}
			
			canvas.drawBitmap(bitmap, null, new RectF(centerX - bitmap.getWidth()*coef,centerY - bitmap.getHeight()*coef ,centerX + bitmap.getWidth()*coef,centerY + bitmap.getHeight()*coef), paint);
			break;
		case 2:
			// The rectangle is built once from the center and coef at the first draw. Later
			// changes to either do not move it.
			if(wheelSectorRectF == null){
				wheelSectorRectF = new RectF(centerX - bitmap.getWidth() * coef,centerY - bitmap.getHeight() * coef ,centerX + bitmap.getWidth() * coef,centerY + bitmap.getHeight()* coef);
			}
			
			paint.setAlpha(alpha);
			// Rotates the sector around the wheel center by degrees.
			canvas.rotate(degrees, centerX, centerY);
			canvas.drawBitmap(bitmap, null, wheelSectorRectF, paint);
			break;
		case 3:
			paint.setAlpha(255);
			paint.setFilterBitmap(true);
			// Rotates by the negative heading, draws, then rotates back so the canvas is left as
			// it was.
			canvas.rotate(-headingDegrees, centerX, centerY);
			canvas.drawBitmap(bitmap, null, new RectF(centerX - bitmap.getWidth()*coef,centerY - bitmap.getHeight()*coef ,centerX + bitmap.getWidth()*coef,centerY + bitmap.getHeight()*coef), paint);
			canvas.rotate(headingDegrees, centerX, centerY);
			break;
		case 4:
			
			paint.setAlpha(255);
			paint.setFilterBitmap(true);
			canvas.drawBitmap(bitmap, null, new RectF(centerX - bitmap.getWidth()*coef,centerY - bitmap.getHeight()*coef,centerX + bitmap.getWidth()*coef,centerY + bitmap.getHeight()*coef), null);
			break;
		}
	}
	float headingDegrees = 0;
	public float degrees; //поворот элемента на которое его вызывают 
	 RectF wheelSectorRectF = null;
}

/*
 * Serves as the launch activity. It starts resource unpacking on a background thread and installs
 * a FrameLayout as the root view. It then queues the park-selection setup onto the UI thread
 * through a Handler. That setup finishes any leftover child activity, feeds the display metrics to
 * SWUtils, creates the SWParkManager and docks an SWSelectParkController at the bottom with
 * padding based on density. The layout, child activity and park manager are held in static fields,
 * so they are shared across instances, and destroying the activity ends the whole process.
 */
package com.branelin.mobile.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branelin.mobile.SWParkManager;
import com.branelin.mobile.util.ResourceUnpacker;
import com.branelin.mobile.util.SWUtils;

public class MainActivity extends Activity{
	
	/**
	 * Static root container; views added here appear over everything the activity shows.
	 */
	public static FrameLayout generalLayout;
	private ImageView iv = null;
	public static Activity childActivity = null;
	public static SWParkManager parkManager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The unpacker runs at the same time as the UI setup below, and nothing here waits for it
		// to finish.
		Thread t = new Thread(new ResourceUnpacker(getAssets(), null));
		t.start();
		
		generalLayout = new FrameLayout(this);
        this.setContentView(generalLayout);
        
        // Created on the main thread inside onCreate, so the runnable posted through it runs on
        // the UI thread after onCreate returns. The spawned thread only posts that runnable, and
        // all view work happens on the UI thread.
        h = new Handler();
        
        (new Thread(new Runnable(){
        	@Override
			public void run(){
        		h.post(new Runnable(){
        			@Override
					public void run(){
        		// A child activity left from an earlier run is closed before the park screen is
        		// rebuilt.
        		if(childActivity != null)
              	  childActivity.finish();      		
             	childActivity = null;

    			System.gc();
    			
      		    DisplayMetrics dm = new DisplayMetrics();
    		    getWindowManager().getDefaultDisplay().getMetrics(dm);
    		    
    		    // Metrics go to SWUtils before the controller is built, and SWUtils.densityDpi is
    		    // read right after this call.
    		    SWUtils.checkDimentions(dm);
    		    
    		    parkManager = new SWParkManager();
        		
        		SWSelectParkController parkCotroller = new SWSelectParkController(MainActivity.this, parkManager);
    			
    			FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT ,FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    			
     			generalLayout.addView(parkCotroller, flp);
     			
     			// High-density screens get 120 px of bottom padding, and every other density gets
     			// 60 px.
     			int bottomPadding = 120;
 				
 				if(SWUtils.densityDpi != DisplayMetrics.DENSITY_HDPI)
 					bottomPadding = 60;
 				
     			parkCotroller.setPadding(0, 0, 0, bottomPadding);
     		}
        			});
        		};
        	})).start();
     }

	private Handler h;
	
	protected void onDestroy() {
		super.onDestroy();
		
    	// Ending the process clears all static state here, including the layout, the park manager
    	// and any unpacker thread still running.
    	System.exit(0);
    }
	
 	
	/**
	 * Posts the clearing of the root layout to the UI thread, so it can be called from any thread.
	 */
	private void delete(){
		runOnUiThread(new Runnable(){
			@Override
			public void run(){
				System.out.println("Hello");
				generalLayout.removeAllViews();
			}
		});
 	}
 	
 	/**
 	 * Returns a dimmed copy and leaves the input bitmap unchanged. The copy is made mutable
 	 * (second argument true) so a Canvas can draw on it. The black overlay at alpha 150 covers the
 	 * width of the screen and 820 px of height, clipped to the bitmap's own size.
 	 */
 	public static Bitmap dimBackground(Bitmap b) {
 	      Bitmap bitmap = b.copy(b.getConfig(), true);
 	      Canvas canvas = new Canvas(bitmap);
 	      Paint p = new Paint();
 	      p.setColor(Color.BLACK);
 	      p.setAlpha(150);
 	      canvas.drawRect(0, 0, SWUtils.widthPixels, 820, p);
 	  return bitmap;
 	}

}

/*
 * Runs a full-screen camera screen: a live preview, an orientation listener that snaps the device
 * angle to a quarter turn, and a rotated button bar that switches between a shoot set (Back, Take
 * Photo) and a review set (Retake, Use). Take Photo writes the snapped angle into the camera
 * parameters and takes a JPEG, and jpegCallback keeps the bytes and shows the review set. Use
 * toggles a popup whose buttons pass those bytes to a save thread or a Facebook-post thread; while
 * one runs, the spinner shows and the review buttons are disabled. restoreCameraPreviewState, run
 * by Retake and by both upload callbacks, clears the photo and restarts the preview.
 */
package com.branelin.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branelin.mobile.R;
import com.branelin.mobile.SWParkWorld;
import com.branelin.mobile.util.CameraPreview;

public class SWCameraControllerActivity extends Activity
{	
	private static final String TAG = "SWCameraControllerActivity";
	
	/**
	 * Static and read by preparePopupWindow during onCreate, so it must be assigned before this
	 * activity is created.
	 */
	public static SWParkWorld parkWorld = null;
	
	private CameraPreview cameraPreview;	
	
	private RotateButton cancelButton = null;
	private RotateButton shooterButton = null;
	private RotateButton retakeButton = null;
	private RotateButton useButton = null;
	
	private RelativeLayout standartLayout = null;
	private RelativeLayout usedLayout = null;
	
	private PopupWindow popUp;
	/**
	 * True while the popup is hidden, so the next Use tap shows it; false while shown, so the next
	 * tap dismisses it.
	 */
	private boolean clickUseButton = true;
	
	private ProgressBar progress = null;
	/**
	 * Set once a save or post thread starts, so further taps start nothing until
	 * restoreCameraPreviewState clears it.
	 */
	private boolean progressStart = false;
		
	/**
	 * JPEG bytes of the last shot; the save and post threads get this array, and
	 * restoreCameraPreviewState drops it.
	 */
	private byte[] imgData;
	private LinearLayout layout;
	
	private OrientationEventListener orientationListener;
	private int currentOrientation = 0; //0, 90, 180 or 270
	/**
	 * Angle written into the camera for the last shot, kept apart from currentOrientation because
	 * the device may turn before Save is tapped.
	 */
	private int lastPhotoOrientation = 0;
	
	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() 
	{
		// can do more here, like play a sound
		public void onShutter() 
		{}
	};
	
	Camera.PictureCallback rawCallback = new Camera.PictureCallback() 
	{
		public void onPictureTaken(byte[] data, Camera camera) 
		{}
	};
		
	/**
	 * Runs once the JPEG is ready; swapping the bar to usedLayout is what moves the screen from
	 * shooting to reviewing.
	 */
	Camera.PictureCallback jpegCallback = new Camera.PictureCallback() 
	{
		public void onPictureTaken(byte[] data, Camera camera) 
		{   	
			imgData = null;
			imgData = data;
			
			parentLayout.removeAllViews();
			parentLayout.addView(usedLayout);
		}
	};
	

	/**
	 * Always holds just one of standartLayout or usedLayout, since every switch calls
	 * removeAllViews before addView.
	 */
	private LinearLayout parentLayout;
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);			
		setContentView(R.layout.camera_layout);
	
		progress = new ProgressBar(this);
		progress.setVisibility(View.INVISIBLE);

		FrameLayout.LayoutParams paramsProgress = new FrameLayout.LayoutParams( 100, 100);
		paramsProgress.gravity = Gravity.CENTER;

		// The preview is added before the spinner, so the spinner draws on top of it.
		cameraPreview = new CameraPreview(this);
    	((FrameLayout)findViewById(R.id.preview)).addView(cameraPreview);		
	   	((FrameLayout)findViewById(R.id.preview)).addView(progress, paramsProgress);
	   	
	   	orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) { 
	           @Override
	           public void onOrientationChanged(int orientation) {
	        	   if(orientation != ORIENTATION_UNKNOWN) {
	        		   orientation = orientation + 90; 	//we want this app force to be portrait, a.k.a: top of the phone points forward
	        		   orientation = orientation + 45;	//this is to get nearest 0, 90, 180 or 270 degrees of the incoming orientation
	        		   // Integer division floors, so together with the +45 this rounds to the
	        		   // nearest quarter turn: a reading of 300 becomes 435, then 4, then 360,
	        		   // then 0; a reading of 10 becomes 145, then 90.
	        		   orientation = (orientation / 90);
	        		   orientation = orientation * 90;
	        		   orientation = orientation % 360;
	                   if(currentOrientation != orientation) {
	                	   currentOrientation = orientation;
	                   }
	                   Log.d(TAG, "changed to orientation:" + currentOrientation);
	               }
	           } 
	   	};
		orientationListener.enable();
	   	
	    standartLayout = new RelativeLayout(this);
	    // Sizes are in pixels; addRule with -1 passes RelativeLayout.TRUE.
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( 60, 80 );   
		params.alignWithParent = true;
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);				
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		cancelButton = new RotateButton(SWCameraControllerActivity.this);			
		cancelButton.setText("Back");
		standartLayout.addView(cancelButton, params);

		
		RelativeLayout.LayoutParams  params1 = new RelativeLayout.LayoutParams( 60, 120 );   
		params1.alignWithParent = true;
		params1.addRule(RelativeLayout.CENTER_IN_PARENT);
		params1.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		shooterButton = new RotateButton(SWCameraControllerActivity.this);
		shooterButton.setText("Take Photo");
		standartLayout.addView(shooterButton , params1);

		usedLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams  params2 = new RelativeLayout.LayoutParams( 60, 120 );   
		params2.alignWithParent = true;
		params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);				
		params2.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		retakeButton = new RotateButton(SWCameraControllerActivity.this);
		retakeButton.setText("Retake");
		usedLayout.addView(retakeButton , params2);
		
		RelativeLayout.LayoutParams  params3 = new RelativeLayout.LayoutParams( 60, 80 );   
		params3.alignWithParent = true;
		params3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params3.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		useButton = new RotateButton(SWCameraControllerActivity.this);
		useButton.setText("Use");
		usedLayout.addView(useButton, params3);

    	// The bar starts in the shoot state.
    	parentLayout = (LinearLayout)findViewById(R.id.buttonLayout);    	
    	parentLayout.addView(standartLayout);
		
		cancelButton.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				finish();
				
			}
		});
		
		retakeButton.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				restoreCameraPreviewState();
				
			}
		});
		
		shooterButton.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
		    	// takePicture is only tried once the preview has opened a camera.
		    	if (cameraPreview!= null && cameraPreview.camera!=null) 
		    	{
		    		Parameters params = cameraPreview.camera.getParameters();
		    		Log.w(TAG, "Setting camera orientation to " + currentOrientation);
		    		lastPhotoOrientation = currentOrientation;
		    		// Sets the rotation the camera applies to the JPEG, so the saved photo matches
		    		// how the phone was held.
		    		params.setRotation(currentOrientation);
		    		cameraPreview.camera.setParameters(params);
					cameraPreview.camera.takePicture(shutterCallback, rawCallback, jpegCallback);
				}
				
			}
		});

		useButton.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				Log.w(TAG, "useButton onClick");
					
				if(clickUseButton)
				{
					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);
				
			     	popUp.showAtLocation( v, Gravity.RIGHT, 0, 0);
			     	// Stretches the popup to 200 pixels wide and the full screen height at the
			     	// right edge.
			     	popUp.update(0, 0, 200, metrics.heightPixels);
			     	popUp.setFocusable(true);
			     	popUp.setTouchable(true);
			     	clickUseButton = false;
				}
				else
				{
					popUp.dismiss();
					clickUseButton = true;
				}
			}
		});
		
				
		// popUp only exists from here on; the Use listener reads it only on a tap, which comes
		// after onCreate returns.
		preparePopupWindow();
	}
		
	@Override
	protected void onPause() 
	{
		// Sensor updates stop while the screen is hidden; onResume starts them again.
		orientationListener.disable();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		//in resume, set layout params anew, as we don't want the layout to rotate
		parentLayout.setLayoutParams(new LinearLayout.LayoutParams ( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));	
		orientationListener.enable();
	}
	
	/**
	 * Builds the popup once: Cancel, Post to Facebook (disabled without a connected Facebook
	 * manager) and Save. Save and Post each start a worker thread on imgData.
	 */
	private void preparePopupWindow()
	{
		Log.w(TAG, "preparePopupWindow");
		
		popUp = new PopupWindow(SWCameraControllerActivity.this);
		layout = new LinearLayout(SWCameraControllerActivity.this);
		
		RotateButton mSettings = new RotateButton(this);
		
		mSettings.setGravity(Gravity.CENTER);
		mSettings.setTextSize(14);
		mSettings.setText("Cancel");
		mSettings.setVisibility(View.VISIBLE);
		
		mSettings.setOnClickListener( new OnClickListener() {
			
			public void onClick( View arg0 ) {
				popUp.dismiss();
				clickUseButton = true;
			}
		});

		RotateButton mMessage = new RotateButton(this);
		
		mMessage.setGravity(Gravity.CENTER);
		mMessage.setTextSize(14);
		mMessage.setText("Post to Facebook");
		mMessage.setVisibility(View.VISIBLE);
		
		// Disable the post button if the user is not logged into
		// Facebook
		if (parkWorld.getFacebookManager() == null || !parkWorld.getFacebookManager().connected()) {
			mMessage.setEnabled(false);
		}
		
		mMessage.setOnClickListener( new OnClickListener() {
			
			public void onClick( View arg0 ) {
				
				if(!progressStart)
				{
					setProgressState();
					
					// The thread gets this activity so it can report through the uploadToFaceBook
					// callbacks.
					PostToFacebookThread pft = new PostToFacebookThread(SWCameraControllerActivity.this, imgData, parkWorld);
					pft.start();
					progressStart = true;
				}
			}
		});

		RotateButton mSave = new RotateButton(this);
		
		mSave.setGravity(Gravity.CENTER);
		mSave.setTextSize(14);
		mSave.setText("Save to photo album");
		mSave.setVisibility(View.VISIBLE);
		mSave.setOnClickListener( new OnClickListener() {
			
			public void onClick( View arg0 ) {
				if(!progressStart)
				{	
					setProgressState();

					// The saved image is rotated by the stored shot angle, not the live one.
					SavePhotoThread spt = new SavePhotoThread(SWCameraControllerActivity.this, imgData, lastPhotoOrientation);
					spt.start();
					progressStart = true;
				}
			}
		});
		
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.addView( mSettings, new LinearLayout.LayoutParams(  60, LinearLayout.LayoutParams.MATCH_PARENT ) );
			layout.addView( mMessage, new LinearLayout.LayoutParams(  60, LinearLayout.LayoutParams.MATCH_PARENT  ) );
			layout.addView( mSave, new LinearLayout.LayoutParams(  60, LinearLayout.LayoutParams.MATCH_PARENT  ) );
			popUp.setContentView( layout );
		}
	
	/**
	 * Disables Retake and Use so imgData cannot be cleared or the popup reopened while a worker
	 * thread reads it.
	 */
	private void setProgressState()
	{
		progress.setVisibility(View.VISIBLE);
		popUp.dismiss();
		retakeButton.setEnabled(false);
		useButton.setEnabled(false);
	}
	
	/**
	 * Can be called off the UI thread; runOnUiThread moves the view and camera work onto it. The
	 * response text is not used.
	 */
	public void uploadToFaceBookSuccess(final String response)  {

		runOnUiThread(new Runnable() {
			public void run() {
				restoreCameraPreviewState();
			}
		});

	}
	
	public void uploadToFaceBookError(final String errorMessage) {
		runOnUiThread(new Runnable() {
			public void run() {
				// TODO: tell the user the error message.

				restoreCameraPreviewState();
			}
		});

	}

	/**
	 * Puts the screen back to shooting: drops the photo, hides the spinner, re-enables the review
	 * buttons and shows the shoot bar.
	 */
	public void restoreCameraPreviewState() {
		imgData = null;
		progress.setVisibility(View.INVISIBLE);
		if(retakeButton != null)
			retakeButton.setEnabled(true);
		if(useButton != null)
		{
			useButton.setEnabled(true);
			clickUseButton = true;
		}
		parentLayout.removeAllViews();
		parentLayout.addView(standartLayout);

		// Stopping, setting parameters and starting again brings the live preview back after a
		// capture.
		cameraPreview.camera.stopPreview();
		Parameters params = cameraPreview.camera.getParameters();
		Log.w(TAG, "Resetting camera rotation");
		// Rotation 0 until the next shot writes the current angle.
		params.setRotation(0);
		cameraPreview.camera.setParameters(params);
		
		cameraPreview.camera.startPreview();
		// Cleared last so a new save or post can start.
		progressStart = false;
	}
	
	/**
	 * Turns the whole TextView drawing 90 degrees counter-clockwise about its centre.
	 */
	class RotateText extends TextView {
		public RotateText(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.save();
			canvas.rotate(-90, getWidth()/2, getHeight()/2);
			super.onDraw(canvas);
			canvas.restore();
		}
	}
	
	/**
	 * Button whose label is drawn by hand, turned 90 degrees counter-clockwise, so the bar reads
	 * correctly while the activity stays fixed.
	 */
	class RotateButton extends Button {
		private String mText = "";
		public RotateButton(Context context) {
			super(context);
		}

		/**
		 * Only stores the label for onDraw; the Button's own text stays empty, so only the turned
		 * label shows.
		 */
		public void setText(String text){
			mText = text;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.save();
			canvas.rotate(-90, getWidth()/2, getHeight()/2);
			super.onDraw(canvas);
			TextPaint tp = new TextPaint();
			tp.setTextSize(20);
			tp.setAntiAlias(true);
			float measure = tp.measureText(mText);
			// Centres the label: x is half the width minus half the text width, and the baseline
			// sits half the text height below the middle.
			canvas.drawText(mText, (getWidth()/2 - measure/2), getHeight()/2+(tp.descent()-tp.ascent())/2, tp);
			canvas.restore();
		}
	}
}

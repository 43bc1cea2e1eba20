/*
 * Runs a photo upload off the calling thread. It decodes the captured image bytes and passes the
 * bitmap to the park world's getFacebookManager().uploadPhoto, then recycles the bitmap. Null or
 * empty data does nothing and reports nothing. Any Exception, or an OutOfMemoryError during
 * decoding or upload, is reported back through uploadToFaceBookError with the message.
 */
package com.branelin.mobile.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.branelin.mobile.SWParkWorld;

public class PostToFacebookThread extends Thread{

	private final byte[] imgData;
	private final SWParkWorld parkWorld;
	private final SWCameraControllerActivity swCameraControllerActivity;
	
	public PostToFacebookThread(final SWCameraControllerActivity swCameraControllerActivity, final byte[] imgData, final SWParkWorld parkWorld) {
		this.swCameraControllerActivity = swCameraControllerActivity;
		this.imgData = imgData;
		this.parkWorld = parkWorld;
		
	}
	
	public void run(){
		try{
			if(imgData != null && imgData.length > 0){
				// decodeByteArray returns null for data it cannot decode. The getWidth call then
				// throws a NullPointerException, which the catch below reports.
				Bitmap bmp = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
				int w = bmp.getWidth();
				int h = bmp.getHeight();
				Matrix mtx = new Matrix();
				mtx.setRotate(90);
				this.parkWorld.getFacebookManager().uploadPhoto(swCameraControllerActivity, bmp);
				// Frees the pixel memory once the upload call returns, since the bitmap is not
				// used after this.
				bmp.recycle();
			}
		}catch (Exception e) {
			swCameraControllerActivity.uploadToFaceBookError(e.getMessage());
		}
		catch(OutOfMemoryError e) {
			swCameraControllerActivity.uploadToFaceBookError(e.getMessage());
		}
	}
}

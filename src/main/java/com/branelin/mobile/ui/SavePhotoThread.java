/*
 * Saves one camera capture off the UI thread. The bytes are written to a file named after the
 * current time in milliseconds inside a fixed directory, the requested orientation is stored in
 * the file's EXIF data, and the file is added to the MediaStore images table. Whether or not
 * saving works, and even with null or empty data, the thread finally asks the owning activity on
 * its UI thread to restore the camera preview.
 */
package com.branelin.mobile.ui;

import android.content.ContentValues;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SavePhotoThread extends Thread {
	private static final String TAG = "SavePhotoThread";
	private final byte[] imgData;
	private final int photoOrientation;
	private final SWCameraControllerActivity swCameraControllerActivity;
	/**
	 * The file name is appended directly, so the trailing slash is needed; a capture at
	 * millisecond value N becomes this path plus N.jpg.
	 */
	private final String imagePath="/sdcard/branelin Media/";
	
	public SavePhotoThread(SWCameraControllerActivity swCameraControllerActivity,byte[] imgData,int photoOrientation) {
		super();
		this.swCameraControllerActivity = swCameraControllerActivity;
		this.imgData = imgData;
		this.photoOrientation = photoOrientation;
	}

	@Override
	public void run() {
		try {
			if (imgData != null && imgData.length>0) {
				long dateTaken = System.currentTimeMillis();
	    		String date=String.format("%d", dateTaken);
				
				String filePath = String.format(
						"%s%s.jpg",
						imagePath,
						date);
				File imgFile = new File(filePath);
				// Creates the directory chain when it is missing; createNewFile does nothing if
				// the file exists.
				imgFile.getParentFile().mkdirs();
				imgFile.createNewFile();
				FileOutputStream imgFileOS = new FileOutputStream(imgFile);
				// The stream is closed in finally even when the write throws.
				try {
					imgFileOS.write(imgData);
					imgFileOS.flush();
				} finally {
					imgFileOS.close();
				}
	    		int degree = getExifOrientation(filePath,photoOrientation);
	    		Log.w(TAG,"Saved photo orientation:"+degree);
        		// Holds the file length in bytes, read after the EXIF rewrite so it matches the
        		// final file.
        		long dateLong = new File(filePath).length();
        		
        		
        		ContentValues values = new ContentValues(9);
            	values.put(MediaStore.Images.ImageColumns.TITLE, date);
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, date);
            	values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, dateTaken);
            	values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            	values.put(MediaStore.Images.ImageColumns.ORIENTATION, degree);
            	values.put(MediaStore.Images.ImageColumns._DATA, filePath);
            	values.put(MediaStore.Images.ImageColumns.SIZE, dateLong);
                swCameraControllerActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
              }
		} catch (Exception e) {
			// errors while saving are logged
			Log.e(TAG, "cannot save photo", e);
		}
		// Placed after the try/catch so the preview comes back on success, on failure and when
		// nothing was saved.
		swCameraControllerActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				swCameraControllerActivity.restoreCameraPreviewState();
			}
		});			
	}

    /**
     * Always returns desiredOrientation. The EXIF tag is rewritten only when the degrees it
     * already holds differ, and only 90, 180 and 270 are written, so a desired 0 saves the file
     * with its tag unchanged.
     */
    private  int getExifOrientation(String filepath,int desiredOrientation) throws IOException {
        int degree = 0;

        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filepath);
        } catch (IOException ex) {
        	Log.e(TAG,"cannot read exif", ex);
        }

        // If the EXIF data could not be read, nothing is written and the desired value is still
        // returned.
        if (exif != null) {
        	Log.w(TAG,"Reading EXIF");
            // -1 marks a missing tag; missing or unlisted values leave degree at 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
            	Log.w(TAG,"EXIF orientation found:"+orientation);
                // We only recognize a subset of orientation tag values.
                switch(orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }

            }
            else {
            	Log.w(TAG,"EXIF has no orientation data");
            }
        	if (degree!=desiredOrientation){
        		switch (desiredOrientation) {
					case 90:
						exif.setAttribute(ExifInterface.TAG_ORIENTATION,String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
						break;
					case 180:
						exif.setAttribute(ExifInterface.TAG_ORIENTATION,String.valueOf(ExifInterface.ORIENTATION_ROTATE_180));
						break;
					case 270:
						exif.setAttribute(ExifInterface.TAG_ORIENTATION,String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
						break;

				} 
        		exif.saveAttributes();
        	}
        }

        return desiredOrientation;
    }
}

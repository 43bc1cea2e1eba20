/*
 * Adapts AsyncFacebookRunner request callbacks to the camera activity given at construction. A
 * completed request passes its raw response string to uploadToFaceBookSuccess, and each of the
 * four failure callbacks passes only the exception message to uploadToFaceBookError, so the
 * activity sees a single error path whatever the failure type.
 */
package com.branelin.facebook;

import com.branelin.mobile.ui.SWCameraControllerActivity;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/* ================================================================================
 * Forwards the result of a Facebook photo upload to the camera activity.
 * ================================================================================
 */
public class PhotoUploadListener implements AsyncFacebookRunner.RequestListener{
	
	private SWCameraControllerActivity context;
	
	public PhotoUploadListener(SWCameraControllerActivity context){
		this.context = context;
	}

	public void onComplete(String response){
		context.uploadToFaceBookSuccess(response);
	}

	/**
	 * Only getMessage() reaches the activity, and it can be null, so the error handler gets
	 * neither the exception type nor its stack trace.
	 */
	public void onIOException(IOException e) {
		context.uploadToFaceBookError(e.getMessage());
		
	}

	public void onFileNotFoundException(FileNotFoundException e) {
		context.uploadToFaceBookError(e.getMessage());
		
	}

	public void onMalformedURLException(MalformedURLException e) {
		context.uploadToFaceBookError(e.getMessage());
		
	}

	public void onFacebookError(FacebookError e) {
		context.uploadToFaceBookError(e.getMessage());
		
	}
	
}

package com.branelin.mobile;

import android.app.ProgressDialog;
import android.os.Handler;

/**
 * The park catalogue. Only the progress display that SWDownloadManager reports a park download to
 * is here; the catalogue itself (parks, entries, updatePark) is missing, see the README.
 */
public class SWParkManager {
	public static ProgressDialog hud;
	public static Handler handler;
}

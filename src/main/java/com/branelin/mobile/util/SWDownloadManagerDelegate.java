/*
 * Callbacks from SWDownloadManager: an error, progress as received and total bytes, or the
 * finished stream with its file path.
 */
package com.branelin.mobile.util;

import java.io.OutputStream;

public interface SWDownloadManagerDelegate {

		public void downloadManager(SWDownloadManager downloader,Throwable downloadError);

		public void downloadManager(SWDownloadManager downloader,long recDataSize, long totalDataSize);
		public void downloadManager(SWDownloadManager downloader, OutputStream data2, String fullFilePath);
		
		
}

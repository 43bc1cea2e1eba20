package com.branelin.mobile.util;

import java.net.URL;

/**
 * What one SWDownloadManager run needs: who hears of it, what to fetch and, when not null, the file
 * to write it to.
 */
public class ParamsList {
	private final SWDownloadManagerDelegate delegate;
	private final URL urlRequest;
	private final String file;

	public ParamsList(SWDownloadManagerDelegate delegate, URL urlRequest, String file) {
		this.delegate = delegate;
		this.urlRequest = urlRequest;
		this.file = file;
	}

	public SWDownloadManagerDelegate getDelegate() {
		return delegate;
	}

	public URL getUrlRequest() {
		return urlRequest;
	}

	public String getFile() {
		return file;
	}
}

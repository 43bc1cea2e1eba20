package com.branelin.mobile.util;

import java.net.URL;
import java.util.TimeZone;

/**
 * What one SWUpdateManager needs: the show calendar feed, the ride wait feed, who hears of the
 * updates and the park's time zone.
 */
public class UpdateManagerParamsList {
	private final URL showUrl;
	private final URL rideUrl;
	private final SWUpdateManagerDelegate delegate;
	private final TimeZone timeZone;

	public UpdateManagerParamsList(URL showUrl, URL rideUrl, SWUpdateManagerDelegate delegate, TimeZone timeZone) {
		this.showUrl = showUrl;
		this.rideUrl = rideUrl;
		this.delegate = delegate;
		this.timeZone = timeZone;
	}

	public URL getShowUrl() {
		return showUrl;
	}

	public URL getRideUrl() {
		return rideUrl;
	}

	public SWUpdateManagerDelegate getDelegate() {
		return delegate;
	}

	public TimeZone getTimeZone() {
		return timeZone;
	}
}

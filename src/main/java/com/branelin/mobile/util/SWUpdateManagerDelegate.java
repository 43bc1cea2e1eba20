package com.branelin.mobile.util;

import com.google.gdata.data.calendar.CalendarEntry;

import java.io.OutputStream;
import java.util.List;

/**
 * Receives the outcome of each SWUpdateManager cycle. SWUpdateManager ignores the boolean results.
 */
public interface SWUpdateManagerDelegate {

	/*
	 * 
	 * controller method in order to update UI with new data, once it's been
	 * fetched from the internet (and processed by SW update manager).
	 * 
	 * anUpdateManager - the object which spawned this call (needed to
	 * differentiate within the same controller between types of update
	 * managers) aShowData - show update data (as calendar entries), NULL if
	 * unable to update aDataStream - ride update data (as IO stream), NULL if
	 * unable to update
	 */

	boolean updateManager(SWUpdateManager anUpdateManager,
			List<CalendarEntry> aShowData, OutputStream aDataStream);

	/**
	 * Called when a cycle ended with neither show data nor ride data. The error is the one that
	 * ended the cycle.
	 */
	boolean updateManager(SWUpdateManager anUpdateManager, Throwable error);

}

/*
 * Repeatedly refreshes two data sets, a ride data stream downloaded by SWDownloadManager and
 * today's show entries from a calendar feed, and hands both to an SWUpdateManagerDelegate.
 * tryStartTheUpdate moves state from idle to dynamic, launches the ride download and fetches shows
 * synchronously. A cycle ends once dynamicDownloadRides and showTicket are both null, when
 * processDynamicData or processDynamicDataError reports to the delegate and returns to idle. The
 * download callbacks then schedule the next cycle on a Timer fifteen minutes later. initWithUrl
 * must run first, since it creates the Timer.
 */
package com.branelin.mobile.util;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gdata.client.calendar.CalendarQuery;
import com.google.gdata.client.calendar.CalendarService;
import com.google.gdata.data.DateTime;
import com.google.gdata.data.calendar.CalendarEntry;
import com.google.gdata.data.calendar.CalendarFeed;
import com.google.gdata.util.ServiceException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs as an AsyncTask so that the first cycle happens off the calling thread; later cycles are
 * driven by the Timer and the download callbacks.
 */
public class SWUpdateManager extends AsyncTask<UpdateManagerParamsList, Void, Void>
implements SWDownloadManagerDelegate {

	public enum SWUpdateManagerEnum {
		SW_UPDATE_IDLE_STATE, SW_UPDATE_DYNAMIC_STATE
	}

	/**
	 * 900 seconds; scheduleUpdate multiplies by 1000 because Timer takes milliseconds.
	 */
	private final int SW_UPDATE_INTERVAL = 15 * 60; 	//interval in seconds

	//TODO should support threads wake up and localnotification update state

	/*timeZone*/
	TimeZone parkTimeZone;

	SWUpdateManagerDelegate m_delegate;
	int m_updateInterval;

	URL rideURL;
	URL showURL;
	/**
	 * Holds the show feed only briefly inside tryStartTheUpdate, which clears it once the fetch
	 * returns; null here together with a null dynamicDownloadRides signals that both halves of a
	 * cycle have finished.
	 */
	CalendarFeed showTicket;
	/**
	 * The ride download in flight; callbacks from any other SWDownloadManager are ignored, and the
	 * matching callback nulls this once its result is taken.
	 */
	SWDownloadManager dynamicDownloadRides;
	OutputStream ridesData;
	List<CalendarEntry> dataFeedCalalendarShow;
	/**
	 * Holds an SWUpdateManagerEnum ordinal; the default 0 is SW_UPDATE_IDLE_STATE, so a new
	 * instance starts idle.
	 */
	int state;

	/*date TODO*/
	long lastUpdateTimestamp;
	long pendingUpdateTimeStamp;

	/*state*/
	boolean active;

	private Timer timer;
	/**
	 * Created up front so cancelUpdate can cancel it before anything has been scheduled.
	 */
	private UpdateManagerTimerTask tt = new UpdateManagerTimerTask();



	public void initWithUrl(URL aShowURL, URL aRideURL, SWUpdateManagerDelegate aDelegate, TimeZone aTimeZone) {
		if (aDelegate == null || aShowURL == null || aRideURL == null) {
			return;
		}

		m_delegate = aDelegate;
		m_updateInterval = SW_UPDATE_INTERVAL;
		rideURL = aRideURL;
		showURL = aShowURL;
		parkTimeZone = aTimeZone;

		timer = new Timer();

		//start the updating
		tryStartTheUpdate();

	}


	public void scheduleUpdate() {
		cancelUpdate();

		try {
			// A TimerTask cannot be scheduled again once cancelled, so each scheduling needs a
			// fresh task.
			tt = new UpdateManagerTimerTask();
			timer.schedule(tt, m_updateInterval * 1000); 
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void cancelUpdate() {
		tt.cancel();
		timer.purge();
	}

	public void onUpdateTimeout() {
		tryStartTheUpdate();
	}

	public synchronized boolean tryStartTheUpdate() {
		System.out.println("*************SWUpdateManager:tryStartTheUpdate********");
		// A cycle already running counts as started, so repeated triggers do not start a second
		// one.
		if (SWUpdateManagerEnum.SW_UPDATE_IDLE_STATE.ordinal() != state) {
			return true;
		}

		cancelUpdate();

		//reset the state
		state = SWUpdateManagerEnum.SW_UPDATE_DYNAMIC_STATE.ordinal();


		//start dynamic update

		ParamsList params = new ParamsList(this, rideURL, null);
		dynamicDownloadRides = new SWDownloadManager();
		// execute returns the task itself, and the ride download proceeds on its own while the
		// show feed is fetched here synchronously.
		dynamicDownloadRides = (SWDownloadManager) dynamicDownloadRides.execute(params);

		// processDynamicData runs inside updateShowEvents, but while the ride download is still
		// tracked it hands nothing on; clearing showTicket afterwards lets the ride callback
		// finish the cycle.
		showTicket = updateShowEvents(showURL);

		// A failed show fetch returns null, so the cycle is abandoned, state goes back to idle and
		// a retry is scheduled after the interval.
		if (dynamicDownloadRides == null || showTicket == null) {
			dynamicDownloadRides = null;
			showTicket = null;

			Log.d("SWUpdateManager", "Failed to start dynamic download");
			state = SWUpdateManagerEnum.SW_UPDATE_IDLE_STATE.ordinal();
			scheduleUpdate();
		} else {
			showTicket = null;
		}

		// True while the cycle runs, false when it failed to start.
		return (state != SWUpdateManagerEnum.SW_UPDATE_IDLE_STATE.ordinal());
	}

	public boolean active() {
		return active;
	}

	public void setActive(boolean value) {
		if (value != active) {
			active = value;
			if (active) {
				if (SWUpdateManagerEnum.SW_UPDATE_IDLE_STATE.ordinal() == state) {
					tryStartTheUpdate();
				}
			} else {
				// Deactivating only cancels a pending timer; a cycle already running still
				// finishes and schedules its successor through the callbacks.
				if (SWUpdateManagerEnum.SW_UPDATE_IDLE_STATE.ordinal() == state) {
					cancelUpdate();
				}
			}
		}
	}


	public boolean forceUpdate() {

		return tryStartTheUpdate();

	}

	public boolean processDynamicData() {

		boolean wasHandled = false;

		if (dynamicDownloadRides == null && showTicket == null) {

			//we delegate our version of ridesData stream, into the m_delegate. It's delegate's job to parse the contents
			m_delegate.updateManager(this, dataFeedCalalendarShow, ridesData);
			dataFeedCalalendarShow = null;
			ridesData = null;
			// The delegate receives whatever was collected, so either argument may be null if its
			// half produced nothing.
			state = SWUpdateManagerEnum.SW_UPDATE_IDLE_STATE.ordinal();
			wasHandled = true;
		}
		return wasHandled;
	}

	public void processDynamicDataError(Throwable error) {
		if (dynamicDownloadRides == null && showTicket == null) {
			//TODO: Retry mechanism could be here, for now we can simply try to use the old cache
			// failed update,  let's try to use OldCache

			if (dataFeedCalalendarShow == null && ridesData == null) {
				// With nothing collected the error goes to the delegate; otherwise the partial
				// data is delivered instead, for example show entries with a null ride stream
				// after a failed download.
				m_delegate.updateManager(this, error);
				state = SWUpdateManagerEnum.SW_UPDATE_IDLE_STATE.ordinal();
			} else {
				processDynamicData();
			}
		}
	}

	/*SWDownloadManagerDelegate Methods*/

	@Override
	public synchronized void downloadManager(SWDownloadManager aDownloadManager,
			OutputStream aDataStream, String aURL) {
		// Captured so that only a change into idle during this call schedules the next timer:
		// state 1 becoming 0 after delivery schedules an update 900 s later.
		int oldState = state;
		if (SWUpdateManagerEnum.SW_UPDATE_DYNAMIC_STATE.ordinal() == state) {

			// A result from an earlier, abandoned download does not match the current reference
			// and is dropped.
			if (aDownloadManager == dynamicDownloadRides) {
				ridesData = aDataStream;
				dynamicDownloadRides = null;
				Log.d("state of update 1**",String.valueOf(state));
				processDynamicData();
				Log.d("state of update 2**",String.valueOf(state));
			}
		}

		//let get on with the timer scheduling

		if (oldState != state && state == SWUpdateManagerEnum.SW_UPDATE_IDLE_STATE.ordinal()) {
			scheduleUpdate();
			Log.d("state of scheduleupdate**",String.valueOf(state));
		}

	}

	@Override
	public synchronized void downloadManager(SWDownloadManager aDownloadManager,
			Throwable aError) {
		int oldState = state;
		if (SWUpdateManagerEnum.SW_UPDATE_DYNAMIC_STATE.ordinal() == state) {

			if (aDownloadManager == dynamicDownloadRides) {
				// The reference is cleared first so processDynamicDataError sees the ride half as
				// finished.
				dynamicDownloadRides = null;
				processDynamicDataError(aError);
			}
		}
		//let get on with the timer scheduling

		if (oldState != state && state == SWUpdateManagerEnum.SW_UPDATE_IDLE_STATE.ordinal()) {
			scheduleUpdate();
		}

	}

	@Override
	public void downloadManager(SWDownloadManager aDownloadManager,
			long aDownloadSize, long aDownloadBytes) {
		//NOTE: no implementation for now
	}

	private class UpdateManagerTimerTask extends TimerTask {

		@Override
		public void run() {
			onUpdateTimeout();

		}

	}



	/*SWShowsUpdateManager Methods*/

	public CalendarFeed updateShowEvents(URL feedURL) 
	{
		System.out.println("*******SWUpdateManager:updateShowEvents:feedURL:"+feedURL);
		long startTime = System.currentTimeMillis();
		CalendarQuery myQuery = new CalendarQuery(feedURL);
		myQuery.setMinimumStartTime(new DateTime(startTime - 24 * 60 * 60 * 1000));
		myQuery.setMaximumStartTime(new DateTime(startTime + 24 * 60 * 60 * 1000));

		/*just show events*/
		Calendar calendar = GregorianCalendar.getInstance();
		// The window is taken in park time: with now at 15:42:10, setting HOUR_OF_DAY to 24 rolls
		// over to the next day at 00:42:10, because minutes and seconds are kept.
		calendar.setTimeZone(parkTimeZone);
		Date today = calendar.getTime();
		calendar.set(Calendar.HOUR_OF_DAY, 24);
		Date todayEndTime = calendar.getTime();

		DateTime d = new DateTime(today, parkTimeZone);
		DateTime e = new DateTime(todayEndTime,parkTimeZone);
		myQuery.setMinimumStartTime(d);
		myQuery.setMaximumStartTime(e);

		myQuery.setMaxResults(Integer.MAX_VALUE);
		CalendarService myService = null;
		CalendarFeed myResultsFeed = null;

		try {
			myService = new CalendarService("cl");
			myResultsFeed = myService.getFeed(myQuery, CalendarFeed.class);
			// Entries are stored for later delivery, while the feed itself is returned so the
			// caller can tell success from failure.
			dataFeedCalalendarShow = myResultsFeed.getEntries();
			processDynamicData();

		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (ServiceException e2) {
			System.out.println("*******SWUpdateManager:updateShowEvents:ServiceException:"+e2);
			// A ServiceException is also passed to processDynamicDataError, whereas an IOException
			// is only printed; either way the caller gets null.
			processDynamicDataError(e2);
		} catch (NullPointerException e3) {
			System.out.println("*******SWUpdateManager:updateShowEvents:NullPointerException");
			e3.printStackTrace();
		}
		long endTime = System.currentTimeMillis();
		System.out.println("*******SWUpdateManager:updateShowEvents:totalTime:"+(endTime - startTime));
		return myResultsFeed;
	}


	@Override
	protected Void doInBackground(UpdateManagerParamsList... params) {
		// Only the first parameter set is used, and initWithUrl runs the first cycle, network show
		// fetch included, on this background thread.
		UpdateManagerParamsList initParam =  params[0];
		URL showURL = initParam.getShowUrl();
		URL rideURL = initParam.getRideUrl();
		SWUpdateManagerDelegate dg = initParam.getDelegate();
		TimeZone tz = initParam.getTimeZone();

		this.initWithUrl(showURL, rideURL, dg, tz);
		return null;
	}
}

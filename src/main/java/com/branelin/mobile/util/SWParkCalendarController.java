/*
 * Fetches every entry of the park's calendar feed and groups them into per-day lists of display
 * strings such as "Parade: 02:30 PM-03:00 PM". The constructor builds the feed URL and a time
 * formatter from the park info, then fetches at once. getEventsForDate reads the map by a day key,
 * and isCalDictionaryAvailable reports whether the last fetch filled it. Each call to
 * updateCalendarEvents starts a new map, and a failed fetch leaves it null.
 */
package com.branelin.mobile.util;

import android.util.Log;

import com.branelin.mobile.SWParkWorld;
import com.google.gdata.client.calendar.CalendarQuery;
import com.google.gdata.client.calendar.CalendarService;
import com.google.gdata.data.DateTime;
import com.google.gdata.data.calendar.CalendarEntry;
import com.google.gdata.data.calendar.CalendarFeed;
import com.google.gdata.data.extensions.When;
import com.google.gdata.util.ServiceException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SWParkCalendarController
{
    private Map<String, List<String>> calDictionary = null;
	
	private URL url = null;
	private SWParkWorld parkWorld = null;
	

	private DateFormat cellTimeFormatter = null;
	
	public SWParkCalendarController(SWParkWorld aSWParkWorld)
	{
		parkWorld = aSWParkWorld;
		url = null;
		try {
			// On a malformed URL the trace is printed and url stays null, and the fetch below is
			// still attempted with it.
			url = new URL(parkWorld.getParkInfo().getParkCalendarUpdateURL());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// Times are formatted in the park's time zone, not the device's, so a show at 14:30 park
		// time reads 02:30 PM on any device.
		cellTimeFormatter = new SimpleDateFormat("hh:mm a");
		cellTimeFormatter.setTimeZone(parkWorld.getParkInfo().getTimeZone());
		this.updateCalendarEvents(url);
	}
	
	/**
	 * Instance field initializers run before the constructor body, so this calendar already exists
	 * when the constructor calls updateCalendarEvents; one instance is reused for every day key.
	 */
	private Calendar calendar = GregorianCalendar.getInstance();
	public void updateCalendarEvents(URL feedURL)
	{
		Log.d("branelin", "******SWParkCalendarController: updateCalendarEvents: feedURL:"+feedURL+"***************");
		CalendarQuery myQuery = new CalendarQuery(feedURL);
		// Asks for all entries in a single feed rather than one page of results.
		myQuery.setMaxResults(Integer.MAX_VALUE);
		CalendarService myService = new CalendarService("cl");

		try {
				CalendarFeed myResultsFeed = null;
				// A new empty map is set before the fetch. After a failed fetch,
				// the map is set back to null and isCalDictionaryAvailable returns false.
				calDictionary = new HashMap<String, List<String>>();
				//adjusting for device time
				int parkDeviceOffset = (int)((parkWorld.getParkInfo().getTimeZone().getRawOffset() - Calendar.getInstance().getTimeZone().getRawOffset())/10);
				
				myResultsFeed = myService.getFeed(myQuery, CalendarFeed.class);
				CalendarEntry cur = null;
				for (int i = 0; i < myResultsFeed.getEntries().size(); i++) 
				{
					cur = myResultsFeed.getEntries().get(i);
					// An entry can carry several When extensions, one per occurrence; each
					// occurrence with both a start and an end time becomes one line in its day's
					// list, and open-ended ones are skipped.
					for(When when : cur.getRepeatingExtension(When.class))
					{
						DateTime startDateTime = when.getStartTime();
						DateTime endDateTime = when.getEndTime();
						if(startDateTime!=null && endDateTime!=null)
						{
							String apropDateKey = "";
							String title;
							
							title = cur.getTitle().getPlainText()+": ";
							title += cellTimeFormatter.format(Long.valueOf(startDateTime.getValue()))+"-";
							title += cellTimeFormatter.format(Long.valueOf(endDateTime.getValue()));
	
							@SuppressWarnings("deprecation") Date date = new Date(startDateTime.getValue());
							// The day key is midnight of the start date in the device's time zone,
							// rendered with Date.toString, so callers of getEventsForDate must
							// pass a string in that same form. The millisecond field is never
							// reset here, so it keeps whatever getInstance captured, identically
							// for every key.
							calendar.set(1900+date.getYear(),date.getMonth(), date.getDate(), 0, 0, 0);
							apropDateKey = calendar.getTime().toString();
							List<String> elemDic = calDictionary.get(apropDateKey);
							if (elemDic == null)
							{
								elemDic = new ArrayList<String>();
								DateTime modDate = null;
								// parkDeviceOffset is the park-minus-device raw UTC offset in
								// milliseconds divided by 10, and dividing again by 60 gives the
								// shift handed to DateTime; raw offsets leave out daylight saving.
								modDate = new DateTime(startDateTime.getValue(), parkDeviceOffset / 60);
								@SuppressWarnings("deprecation") Date tmpDate = new Date(modDate.getValue());
								calendar.set(1900+tmpDate.getYear(),tmpDate.getMonth(), tmpDate.getDate(), 0, 0, 0);
								apropDateKey = calendar.getTime().toString();
								calDictionary.put(apropDateKey, elemDic);
							}
							// Occurrences on the same day accumulate in feed order, and identical
							// titles are kept twice.
							elemDic.add(title);
						}
					}
				}
				
				if (calDictionary != null)
				{
					calDictionary.size();
				}
			
		} catch (IOException e) {
				e.printStackTrace();
				calDictionary = null;
		} catch (ServiceException e) {
				e.printStackTrace();
				calDictionary = null;
		} catch (NullPointerException e) {
			/*catches events with "null" value.*/
			e.printStackTrace();
			// Any null reached while walking the feed, such as an entry without a title, drops the
			// whole map rather than skipping that one entry.
			calDictionary = null;
		}
	}
	
	public List<String> getEventsForDate(String aDateString)
	{
		if (calDictionary != null)
		{
			// Returns null both when no fetch has succeeded and when the day has no events;
			// isCalDictionaryAvailable tells these apart.
			return calDictionary.get(aDateString);
		}
		return null;
	}

	public boolean isCalDictionaryAvailable()
	{
		return (calDictionary != null);
	}
}

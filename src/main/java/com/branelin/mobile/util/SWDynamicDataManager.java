/*
 * Keeps the latest ride wait times and show start times for each point of interest and answers
 * lookups on them. updateManager takes calendar entries and a raw rides feed. The entries become a
 * map from location id to formatted start times. The feed is parsed with this object as its SAX
 * handler into a map from poi id to wait-time text. Each outcome is posted through
 * NotificationCenter, and the lookups only read these maps, so they return null until an update
 * has filled them.
 */
package com.branelin.mobile.util;

import android.util.Log;

import com.branelin.mobile.data.SWPoiData;
import com.google.gdata.data.DateTime;
import com.google.gdata.data.calendar.CalendarEntry;
import com.google.gdata.data.extensions.When;
import com.google.gdata.data.extensions.Where;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SWDynamicDataManager extends DefaultHandler implements SWDownloadManagerDelegate, SWUpdateManagerDelegate {




	/**
	 * Notification names posted by both updateManager methods.
	 */
	public static final String swUpdateManagerUpdatedRide 		= "SW_RIDE_DATA_UPDATED";
	public static final String swUpdateManagerFailedRide 		= "SW_RIDE_DATA_FAILED";
	public static final String swUpdateManagerUpdatedShow 		= "SW_SHOW_DATA_UPDATED";
	public static final String swUpdateManagerFailedShow 		= "SW_SHOW_DATA_FAILED";
	
	private Date 					lastRidesUpdate;
	private Date 					lastShowUpdate;
	
	/**
	 * Replaced as a whole by updateManager and never edited in place.
	 */
	Map<String,String>				ridesDictionary;
	/**
	 * Values are start times stored as text in the default date-time format.
	 */
	Map<Integer, List<String>>	showsDictionary;
	TimeZone				parkTimeZone;
	
	
	/**
	 * Null before the first parse that found any rides, or when the poi had no wait time in that
	 * feed.
	 */
	public String nextRideForPoi(SWPoiData poi){
	
		return (ridesDictionary != null) ? ridesDictionary.get(String.valueOf(poi.getId())) : null;
		
	}
	/**
	 * Null when no times are known for the poi; otherwise only today's times, sorted ascending.
	 */
	public List<Date> todaysShowTimesForShow(SWPoiData poi){
		List<Date> resultArray = null;
		DateFormat df = DateFormat.getDateTimeInstance();
		final List<String> showDates = (showsDictionary == null) ? null : showsDictionary.get(poi.getId());
		if(showDates != null){
			
			Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTimeZone(parkTimeZone);
			// The day is taken in the park's time zone; setting HOUR_OF_DAY to 24 rolls the
			// lenient Calendar to the next midnight, and the strict after/before tests exclude a
			// show at exactly midnight.
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			Date beginToday = calendar.getTime();
			calendar.set(Calendar.HOUR_OF_DAY, 24);
			Date endToday = calendar.getTime();
			
			resultArray = new ArrayList<Date>();
			ListIterator<String> li = showDates.listIterator();
			while(li.hasNext()){
				String dateString = li.next();
				Date d = null;
				try {
					// Parsed with the same default format getShowDictionary used to write the
					// string; unparseable entries are skipped.
					d = df.parse(dateString);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				if(d != null && d.after(beginToday) && d.before(endToday)){
					resultArray.add(d); 
				}
			}
			if(resultArray != null){
				Collections.sort(resultArray);
			}
		}
		
		return resultArray;
		
	}
	
	/**
	 * Because the list is sorted, the first time after now is the soonest: with 11:00, 14:00 and
	 * 17:00 at 12:30 the result is 14:00; null once all have passed.
	 */
	public Date nextTodaysShowTimeForShow(SWPoiData poi){
		List<Date> todaysShow = todaysShowTimesForShow(poi);
		Date resultDate = null;
		if(todaysShow != null){
			Date nowDate = new Date();
			Iterator<Date> iterator = todaysShow.iterator();
			while (iterator.hasNext()) {
				Date datetime = iterator.next();
				if(datetime.after(nowDate))
				{
					resultDate = datetime;
					break;
				}
			}
		}
		return(resultDate);
	}
	

	public SWDynamicDataManager(TimeZone timeZone){
		this.parkTimeZone = timeZone;
		
	}

	/**
	  *	SAX handler state for the rides wait time feed
	  */
	String xmlCharacters;
	/**
	 * Reset at each ride start so a ride missing a child is not stored with the previous ride's
	 * value.
	 */
	String xmlPoiId;
	String xmlWaitTime;
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

		if (localName.equals("ride"))
		{
			xmlPoiId = null;
			xmlWaitTime = null;
		}
		// Reset at every start tag, so text collects only from the most recently opened element.
		xmlCharacters = null;
	}
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// A parser may split one text node over several calls, so the pieces are joined.
		if (xmlCharacters == null)
		{
			String stringCopy = new String(ch);
			xmlCharacters = 	stringCopy.substring(start,start + length);
		}
		else
			xmlCharacters = xmlCharacters.concat(new String(ch, start, length));
	}
	
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		
		// Example: <ride><id>12</id><waitTime>15</waitTime></ride> stores "12" mapped to "15"; a
		// duplicate id overwrites the earlier wait time.
		if (localName.equals("id"))
			xmlPoiId = xmlCharacters;
		else if (localName.equals("waitTime"))
			xmlWaitTime = xmlCharacters;
		else if (localName.equals("ride"))
			if ((xmlPoiId != null) && (xmlWaitTime != null))
				xmlPoiIdToTimeDict.put(xmlPoiId, xmlWaitTime);
	}
	
	    /**
	     * Non-null only while updateManager is parsing.
	     */
	    Map<String, String> xmlPoiIdToTimeDict;
	   
	@Override
	public void downloadManager(SWDownloadManager downloader, OutputStream data,
			String fullFilePath) {
		throw new RuntimeException("downloadManager not implemented");
		
	}

	@Override
	public void downloadManager(SWDownloadManager downloader, Throwable downloadError) {
		throw new RuntimeException("downloadManager not implemented");
		
	}

	@Override
	public void downloadManager(SWDownloadManager downloader, long recDataSize,
			long totalDataSize) {
		throw new RuntimeException("downloadManager not implemented");
		
	}
	@Override
	public boolean updateManager(SWUpdateManager updateManager, List<CalendarEntry> showss,
			OutputStream rides) {

		boolean ridesUpdated = false;
		boolean showsUpdated = false;
		
		NotificationCenter nc = NotificationCenter.defaultCenter();

		// A non-null list, even an empty one, replaces the show map and counts as updated.
		if (showss != null) {
			showsUpdated = true;
			this.showsDictionary = getShowDictionary(showss);
			lastShowUpdate = new Date();
			nc.postNotification(swUpdateManagerUpdatedShow);
		}
		
		if (!showsUpdated)
			nc.postNotification(swUpdateManagerFailedShow);
		
		// The rides stream must be a ByteArrayOutputStream, such as the one the memory-mode
		// download produces.
		if (	rides != null) {
		
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// the handler matches elements by localName, which only a namespace-aware parser fills
			factory.setNamespaceAware(true);
			try {
				// do not resolve external entities from the downloaded feed
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception e) {
				// the parser does not support these features
			}
			SAXParser parser = null;
			try {
				parser = factory.newSAXParser();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			}

			Log.d("Input Stream****------", new String (((ByteArrayOutputStream)rides).toByteArray()));
			InputSource is = new InputSource (new ByteArrayInputStream (((ByteArrayOutputStream)rides).toByteArray()));
			
			xmlPoiIdToTimeDict = new HashMap<String, String>();
			
			try {
				parser.parse(is, this);
				// The ride map is replaced only if at least one ride was parsed; otherwise the old
				// map stays and the failure notification is posted.
				if ((xmlPoiIdToTimeDict != null) && (xmlPoiIdToTimeDict.size() > 0))
				{
					ridesUpdated = true;
					this.ridesDictionary = xmlPoiIdToTimeDict;
					lastRidesUpdate  = new Date();
					nc.postNotification(swUpdateManagerUpdatedRide);
				}

			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Cleared whether parsing succeeded or threw, so the next run starts fresh.
			xmlPoiIdToTimeDict = null;
			xmlWaitTime = null;
			xmlPoiId = null;
			xmlCharacters = null;
		}
		if (!ridesUpdated)
			nc.postNotification(swUpdateManagerFailedRide);
		// Returns true whatever the outcome; the notifications carry the result.
		return true;
	}

	/**
	 * Turns calendar entries into a map from positive location number to formatted start times;
	 * entries that share a location add to the same list.
	 */
	private Map<Integer,List<String>> getShowDictionary(List<CalendarEntry> dataFeedCalendar) {
		Map<Integer,List<String>> showDic = new HashMap<Integer,List<String>>();
		DateFormat df = DateFormat.getDateTimeInstance();
		
	 	// for each entry
		
		for (CalendarEntry myEntry : dataFeedCalendar) {
			// find the location, if there's none, ignore
			List<Where> locationsList = myEntry.getRepeatingExtension(Where.class);
			Where location = null;
		    if ((locationsList == null) || (locationsList.size() == 0))
		    	continue;
		    // Only the first location of an entry is used.
		    location = locationsList.get(0);
			String locationString = location.getValueString();
			int locationInt = -1;
			try
			{
				// Non-numeric text is logged and stays -1; zero and negative values are skipped
				// too.
				locationInt = Integer.parseInt(locationString);
			}
			catch(Exception ex)
			{
				Log.d("SWDynamicDataManager", locationString);
			}
		    if (locationInt > 0)
		    {
		    	Integer key = locationInt;
				// get all the show times, if there's none ignore
		    	List<When> whensList = myEntry.getRepeatingExtension(When.class);
				for (When when : whensList)
				{
						DateTime startTime = when.getStartTime();
						if(startTime!=null)
						{
							List<String> dates = showDic.get(key);
					    	if (dates == null)
					    	{
					    		dates = new ArrayList<String>();
					    		showDic.put(key, dates);
					    	}
						    // Example: location "42" with two start times adds two strings under
						    // key 42, formatted in the default time zone.
						    dates.add(df.format(new Date(startTime.getValue())));
						}
				}
		    }
		}
		return showDic;
	}
	/**
	 * Posts both failure notifications and keeps the existing maps and update dates.
	 */
	@Override
	public boolean updateManager(SWUpdateManager updateManager,
			Throwable updateError) {
		
		NotificationCenter nc = NotificationCenter.defaultCenter();
		nc.postNotification(swUpdateManagerFailedShow);
		nc.postNotification(swUpdateManagerFailedRide);
		
		return false;
	}
	/**
	 * Null until the first update that parsed at least one ride.
	 */
	public Date getLastRidesUpdate() {
		return lastRidesUpdate;
	}
	public Date getLastShowUpdate() {
		return lastShowUpdate;
	}
	
}

/*
 * Gathers GPS fixes and compass headings and fans them out to registered SWLocationManagerDelegate
 * objects through one shared singleton. On a real device the GPS provider calls onLocationChanged
 * and the orientation sensor calls onSensorChanged. When Build.PRODUCT is "sdk", an
 * AsynchUpdSocket calls onUpdSocket with longitude, latitude and heading instead. Each fix is
 * checked by approveLocation against the park's geographic rectangle, and gpsLocationValid() needs
 * both a lock and that approval. Provider status changes drive the lock state: OUT_OF_SERVICE
 * fails at once, while TEMPORARILY_UNAVAILABLE arms a 15 second timer that reports TIME_OUT to
 * every delegate.
 */
package com.branelin.mobile.location;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.branelin.mobile.SWParkWorld;
import com.branelin.mobile.ui.SWMainTabsActivity;
import com.branelin.mobile.util.AsynchUpdSocket;
import com.branelin.mobile.util.SocketUpdateListener;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class SWLocationManager extends ContextWrapper
											 implements LocationListener, SensorEventListener, SocketUpdateListener {

	/**
	 * Delay before a TIME_OUT lock failure is reported after the provider says it is temporarily
	 * unavailable.
	 */
	private static final long SW_GPS_LOCK_TIMEOUT = 15*1000; /* 15 sec */
	
	/**
	 * Single shared instance, created on the first getLocationManager call with that call's
	 * Context; later calls ignore their argument.
	 */
	private static SWLocationManager instance = null;
	private LocationManager locationManager = null;
	
	private SensorManager sensorManager=null;
	
	
	/**
	 * Reason passed to delegates in locationLockFailed: DENIED when the provider is out of
	 * service, TIME_OUT when the lock timer fires.
	 */
	public enum SW_EN_ERROR {
		DENIED(1), 
		TIME_OUT(2); 
		private int index; 
		
		private SW_EN_ERROR(int index) {
		  this.index = index;
		}
		public int getIndex() {
		  return index;
		}
	};
	
	Timer timer;
	boolean gpsIsUsed = false;
	private boolean gpsLocationLocked = false;
	/**
	 * Live fix that is updated in place; getGpsLocation hands out this same object, not a copy.
	 */
	private SWLocationF gpsLocation = new SWLocationF();
	int gpsAccuracy = 0;
	boolean compassIsAvailable = false;
	float compassHeading = 15;
	boolean updateStarted = true;
	TimerTask lockTimeOutTask = createLockTimeOutTask();
	
	/**
	 * A fresh task is built for every scheduling, because a TimerTask that has already been
	 * scheduled cannot be scheduled again.
	 */
	private TimerTask createLockTimeOutTask() {
		return new TimerTask() {
			@Override
			public void run() {
				gspLockTimeOut(SW_EN_ERROR.TIME_OUT);
			}
		};
	}
	
	public static SWLocationManager getLocationManager(Context base) {
		if (null == instance) {
			instance = new SWLocationManager(base);
		}
		return instance;
	}
	
	/**
	 * Selects the socket-driven emulation path instead of the GPS provider and orientation sensor.
	 */
	boolean emulateGPS = "sdk".equals( Build.PRODUCT );
	AsynchUpdSocket socket;
	
	private SWLocationManager(Context base) {
		super(base);
		
		// Heading stays -1 until the first sensor or socket reading replaces it.
		compassHeading = -1.0f;
		
		locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		// Without a location or sensor service the constructor returns early: no updates are
		// requested and delegateSet is not created.
		if(null != locationManager) {
			
			sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
			if(null != sensorManager) 
				compassIsAvailable = true;
		
			else {
				return;
			}
		}
		else { /* location manager is not available */			
			return;
		}		
	
		gpsIsUsed = false;
		gpsLocationLocked = false;
		gpsLocationApproved = false;
		
		delegateSet = new HashSet<SWLocationManagerDelegate>();
		if(emulateGPS) {
			try {
				socket = new AsynchUpdSocket(this);
			} catch (SocketException e) {
				e.printStackTrace();
			}
		}
		else {
			// Asks for GPS fixes at most every 1000 ms or every 1 m of movement, delivered to
			// onLocationChanged.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, this);
			sensorManager.registerListener((SensorEventListener) this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),SensorManager.SENSOR_DELAY_UI);
		}
		start();
	}
	
	protected void start() {
		if(!updateStarted) {
			if(emulateGPS) {
				/* wait until the emulation socket delivers a heading */
				while(0 == socket.getHeading()) {
					gpsLocationLocked = false;
					updateStarted = true;
				}
				return;
			}
			gpsLocationLocked = false;
			updateStarted = true;			
 		}
	}
	
	/**
	 * Only location updates are removed here; the orientation sensor listener stays registered.
	 */
	public void stop() {
		if (updateStarted) {
			locationManager.removeUpdates(this);
			gpsLocationLocked = false;
			updateStarted = false;
		}
	}
	
    @Override
    public void onLocationChanged(Location location) {
    	gpsLocation.setX((float)location.getLongitude());
    	gpsLocation.setY((float)location.getLatitude());    	
    	gpsAccuracy = 100;
    	gpsIsUsed = true;
    	gpsLocationLocked = true;
        
		// The approval flag is set before delegates are called, so gpsLocationValid() returns true
		// during their callbacks; the park bounds check only replaces it afterwards.
		gpsLocationApproved = true;
    	Iterator i = delegateSet.iterator();
    	while(i.hasNext()) { /* delivery location to all registered delegate */
			((SWLocationManagerDelegate)i.next()).locationUpdated(new SWLocationF((float)location.getLongitude(), (float)location.getLatitude()));				
    	}
    	
    	gpsLocationApproved = approveLocation(new SWLocationF((float)location.getLongitude(), (float)location.getLatitude()));
    	
    	Log.d("onLocationChanged", location.getLatitude() + " " + location.getLongitude());
    }    
	@Override
	public void onProviderDisabled(String provider) {
		
	}
	@Override
	public void onProviderEnabled(String provider) {
		
	}
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		if (status == LocationProvider.OUT_OF_SERVICE) {
			SW_EN_ERROR errorCode = SW_EN_ERROR.DENIED;

			// Out of service fails at once, so any pending timeout is cancelled first so that it
			// cannot report a second failure.
			stop();
			if (timer != null)
				timer.cancel();
			timer = null;		
			gspLockTimeOut(errorCode);
		}
		else if (status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
			SW_EN_ERROR errorCode = SW_EN_ERROR.TIME_OUT;

			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			// Each TEMPORARILY_UNAVAILABLE report restarts the 15 s countdown instead of adding
			// another one.
			timer = new Timer();
			lockTimeOutTask = createLockTimeOutTask();
			timer.schedule(lockTimeOutTask, SW_GPS_LOCK_TIMEOUT);						
		}
		
		if (status == LocationProvider.AVAILABLE) {
			// The provider is back, so a TIME_OUT still waiting from TEMPORARILY_UNAVAILABLE is
			// dropped.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			// Updates are requested again because stop() may have removed them after an earlier
			// OUT_OF_SERVICE.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, this);			
			start();
		}
	}
	
	private void gspLockTimeOut(SW_EN_ERROR errorCode) {
		gpsIsUsed = false;
		gpsLocationLocked = false;
		
		// Iterates over a copy so that a delegate can unregister from inside locationLockFailed;
		// this can run on the Timer thread.
		List<SWLocationManagerDelegate> theDelegates = new ArrayList<SWLocationManagerDelegate>(delegateSet);
		for( SWLocationManagerDelegate delegate: theDelegates ) {
			delegate.locationLockFailed(errorCode);
		}
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Stores the negated azimuth, which the map layer later uses as a rotation, while
		// delegates receive the raw sensor value.
		compassHeading = -event.values[0];
		Iterator i = delegateSet.iterator();
	    	while(i.hasNext()) {
	    		((SWLocationManagerDelegate)i.next()).headingUpdated(event.values[0]);
	    	}
	}
	
	Set<SWLocationManagerDelegate> delegateSet;
	private boolean gpsLocationApproved;
	
	
	
	/**
	 * Acts only when emulating and updates are started; it always returns false.
	 */
	@Override
	public boolean onUpdSocket(float lon, float lat, float heading) {	
		if(emulateGPS) {
			if(updateStarted) { /* emulate*/
				compassHeading = heading;
				
				gpsLocation.setX(lon);
		    	gpsLocation.setY(lat);    	
		    	gpsAccuracy = 100;
		    	gpsIsUsed = true;

		    	deliveryLocation(gpsLocation);
		    	deliveryHeading(heading);
		    	
		    	gpsLocationApproved = approveLocation(new SWLocationF(lon, lat));
				gpsLocationLocked = true;
		    }
		}
		return false;
	}
	
	private void deliveryLocation(SWLocationF location) {
		Iterator i = delegateSet.iterator();
    	while(i.hasNext()) {
    		((SWLocationManagerDelegate)i.next()).locationUpdated(location);				
    	}		
	}
	private void deliveryHeading(float heading) {
		Iterator i = delegateSet.iterator();
    	while(i.hasNext()) {
    		((SWLocationManagerDelegate)i.next()).headingUpdated(heading);
    	}
	}
	public void registerDelegate(SWLocationManagerDelegate delegate) {
		delegateSet.add(delegate);
		// A new delegate is sent a copy of the last stored fix at once, so it need not wait for
		// the next update.
		delegate.locationUpdated(new SWLocationF(gpsLocation.getX(), gpsLocation.getY()));
	}
	
	public void unRegisterDelegate(SWLocationManagerDelegate delegate) {
		delegateSet.remove(delegate);
	}

	public boolean isEmulateGps() {
		return emulateGPS;
	}

	public boolean gpsLocationValid() {		
		return gpsLocationLocked && gpsLocationApproved;
	}

	
	public SWLocationF getGpsLocation() {
		return gpsLocation;
	}

	public boolean isGpsLocationLocked() {
		return gpsLocationLocked;
	}

	public void setGpsLocationLocked(boolean gpsLocationLocked) {
		this.gpsLocationLocked = gpsLocationLocked;
	}

	public boolean isGpsLocationApproved() {
		return gpsLocationApproved;
	}

	public void setGpsLocationApproved(boolean gpsLocationApproved) {
		this.gpsLocationApproved = gpsLocationApproved;
	}
	/**
	 * Converts metres to degrees with a flat 110000 m per degree; for example 55 m becomes 0.0005.
	 */
	public static float SW_METERS_TO_LON(float x) {
		return x/110000.0f;
	}
	public static float SW_METERS_TO_LAT(float x) {
		return x/110000.0f;
	}
	public static Location lastLocation = null;

	public float getCompassHeading() {
		return compassHeading;
	}

	/**
	 * Accepts a point only if it lies strictly inside the park rectangle spanned by geoTopLeft and
	 * geoBotRight, whichever way each axis is ordered. For example, with latitudes 2 at the top
	 * and 1 at the bottom, the else branch accepts y = 1.5 and rejects 1 and 2. Points on an edge
	 * fail. It reads the static SWMainTabsActivity.parkWorld, so that must be set before any fix
	 * arrives.
	 */
	public boolean approveLocation(SWLocationF location) {
		boolean result = true;
		SWParkWorld parkWorld = SWMainTabsActivity.parkWorld;
		float lon1 = parkWorld.getParkInfo().getGeoTopLeft().getX();
		float lon2 = parkWorld.getParkInfo().getGeoBotRight().getX();
		float lat1 = parkWorld.getParkInfo().getGeoTopLeft().getY();
		float lat2 = parkWorld.getParkInfo().getGeoBotRight().getY();
		
		
		if(lon2>lon1) {
			result &= (location.getX()>lon1  && location.getX()<lon2);
		}
		else {
			result &= (location.getX()>lon2  && location.getX()<lon1);
		}	
		
		if(lat2>lat1) {
			result &= (location.getY()>lat1  && location.getY()<lat2);
		}
		else {
			result &= (location.getY()>lat2  && location.getY()<lat1);
		}
		
		return result;
	}

}

/*
 * Places augmented-reality markers for points of interest within 100 metres of the GPS fix, based
 * on the compass heading and the camera's field of view. startARMode registers this view for
 * location and heading updates. Each location update rebuilds nearestElements, keeping markers
 * already shown by POI id and removing the rest. Each heading update sorts the markers by
 * distance, hides those outside the view angle and sets a projected position on the rest.
 * setZoomLevel narrows the view angle and forces a new pass.
 */
package com.branelin.mobile.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.branelin.mobile.R;
import com.branelin.mobile.SWParkWorld;
import com.branelin.mobile.data.SWPoiData;
import com.branelin.mobile.location.SWLocationF;
import com.branelin.mobile.location.SWLocationManager;
import com.branelin.mobile.location.SWLocationManagerDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SWCameraControllerPickerAR extends FrameLayout implements SWLocationManagerDelegate
{
	/**
	 * Field-of-view angles in radians for portrait and landscape.
	 */
	private final double SW_AR_CAMERA_PORT_POV = 35.0 * Math.PI / 180.0;
	private final double SW_AR_CAMERA_LAND_POV = 52.5 * Math.PI / 180.0;
	private final int SW_AR_VISIBLE_DISTANCE = 100; // In metres
	
	/**
	 * Current field of view in radians after zoom.
	 */
	private double arPov = 0.0; // POV
	private float arZoom = 0.0f;
	private boolean arModeActive = false;
	private SWParkWorld parkWorld = null;
	private boolean portraitOrientation = false;
	private double arCompassHeading;
	private List<SWCameraArElement> nearestElements = null;
	private boolean paused = false;

	public SWCameraControllerPickerAR(Context context) {
		super(context);
		internalInit();
	}

	private void internalInit()
	{
		arPov = SW_AR_CAMERA_PORT_POV;
		arZoom = 1.0f;
	}
	
	public void startWithParkWorld(SWParkWorld parkWorld, boolean portraitMode)
	{
		this.parkWorld = parkWorld;
		portraitOrientation = !portraitOrientation;
		resumeWithPortraitOrienration(portraitMode);
	}

	public void pause()
	{
		paused = true;
	}
	
	public void resumeWithPortraitOrienration(boolean value)
	{
		paused = false;
		if (portraitOrientation != value )
		{
			portraitOrientation = value;
			setZoomLevel(arZoom);
		}
	}
	

	/**
	 * Shrinks the view angle as asin(sin(base)/zoom): portrait at zoom 2 gives asin(0.574/2),
	 * about 16.7 degrees, and zoom 1 leaves it unchanged.
	 */
	public void setZoomLevel(float value)
	{
		arZoom = value;
		arPov = portraitOrientation ? SW_AR_CAMERA_PORT_POV : SW_AR_CAMERA_LAND_POV;
		arPov = Math.asin( 1.0F / arZoom * Math.sin(arPov));
		if (arModeActive)
		{
			// Force the headingUpdated update to recompute visibility.
			headingUpdated((float) (arCompassHeading * 180.0 / Math.PI));
		}
	}
	
	/**
	 * Only starts with a valid GPS fix; it then takes the current heading and place at once
	 * instead of waiting for the first update.
	 */
	public void startARMode()
	{
		if (!arModeActive)
		{
			if (parkWorld.getLocationManager().gpsLocationValid())
			{
				arModeActive = true;
				paused = false;

				parkWorld.getLocationManager().registerDelegate(this);
				arCompassHeading = parkWorld.getLocationManager().getCompassHeading() * Math.PI / 180.0;
				locationUpdated(parkWorld.getLocationManager().getGpsLocation());
			}
		}
	}
	
	public void stopARMode()
	{
		if (arModeActive)
		{
			
			removeAllViews();
			nearestElements = null;
			arModeActive = false;
			// startARMode registers again.
			parkWorld.getLocationManager().unRegisterDelegate(this);
		}
	}
	
	/**
	 * Any old marker left in nearestElements was not claimed by arFormNearestToLocation, so its
	 * view is removed before the list is replaced.
	 */
	@Override
	public void locationUpdated(SWLocationF location) 
	{
		if (arModeActive)
		{
			if (!paused) {
				List<SWCameraArElement> newNearestElements = arFormNearestToLocation(location, SW_AR_VISIBLE_DISTANCE, parkWorld.getPoiManager().allPoiList(), nearestElements);

				if (nearestElements != null) {
					// What arFormNearestToLocation did not take over is out of range now.
					for (SWCameraArElement element : nearestElements)
						removeView(element);
					nearestElements.clear();
				}
				nearestElements = newNearestElements;

				if (nearestElements != null ) {
					headingUpdated(-1.0F); // A negative heading means no new one is available.
				}
			}
		}
	}

	/**
	 * Heading comes in degrees and is stored in radians; a negative value keeps the stored
	 * heading.
	 */
	@Override
	public void headingUpdated(float heading) 
	{
		if (arModeActive) {
			if (!paused) {
				if (heading >= 0.0F)
					arCompassHeading = heading * Math.PI / 180.0;

				if (nearestElements != null) {
					List<SWCameraArElement> elementsList = nearestElements;
					// Sorts by distance, so distantElement tracks the last non-null marker seen in
					// that order.
					Collections.sort(elementsList, SWCameraArElement.distanceCompare);

					SWCameraArElement distantElement = null;

					for (SWCameraArElement element : elementsList) {
						if (element != null)
							distantElement = element;

						boolean isVisible = arIsVisibleElement(element, arCompassHeading, arPov);

						if (!isVisible) {
							if (element != null)
								element.setVisibility(View.INVISIBLE);
							continue;
						} else {
							arUpdateElementProjection(element, arCompassHeading, arPov);
							// Shown again if it was hidden while out of view.
							element.setVisibility(View.VISIBLE);

							if (element == null) {
								// TODO: Replace with the view creation code.
								SWCameraArElement newElement = findViewById(R.layout.augemented_reality);
								newElement.createComponentsUsingPark(parkWorld);

								if (distantElement == null) {
									addView(newElement);
									bringChildToFront(newElement);
								} else {
									int index = elementsList.indexOf(distantElement);
									addView(newElement, index);
								}

								distantElement = newElement;
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void locationLockFailed(SWLocationManager.SW_EN_ERROR errorCode)
	{
		// Nothing to do here for now.
	}

	/**
	 * Converts the east-based atan2 angle into a clockwise angle from north: dLat 0 and dLon 1
	 * give pi/2 (east), dLon -1 gives 3pi/2 (west). When |dLon| is under 1e-6 the result is 0.
	 */
	private float arCalculateHeading(float dLat, float dLon)
	{
		double angle = 0.0;
		if (Math.abs(dLon) < 1.0e-06f)
			angle = 0;
		else {
			angle = Math.atan2(dLat, dLon);

			if (angle < 0.0) angle += 2.0 * Math.PI;

			angle = Math.PI / 2.0 - angle;

			if (angle < 0.0) angle += 2.0 * Math.PI;
		}

		return (float) angle;
	}

	/**
	 * Flat approximation of about 110 km per degree: dLat 0.0006 and dLon 0.0008 give 0.001
	 * degrees, about 110 m.
	 */
	private float arCalculateDistance(float dLat, float dLon)
	{
		double dist = Math.sqrt(dLat * dLat + dLon * dLon);
		return (float) (110000.0 * dist);
	}

	private List<SWCameraArElement> arFormNearestToLocation(SWLocationF loc, float radius, List<SWPoiData> poiList, List<SWCameraArElement> poiElemnts)
	{
		List<SWCameraArElement> newPoiElements = new ArrayList<SWCameraArElement>();
		// Radius in degrees for a fast square check before the exact distance; 100 m is about
		// 0.00091 degrees.
		float delta = radius / 110000.0f;

		for (SWPoiData poi : poiList)
		{
			// POIs with a negative map X are skipped.
			if (poi.getMapX() < 0.0) continue;

			float dLat = poi.getLat() - loc.getY();
			if (Math.abs(dLat) > delta) continue;

			float dLon = poi.getLon() - loc.getX();
			if (Math.abs(dLon) > delta) continue;

			float distance = arCalculateDistance(dLat, dLon);
			float heading = arCalculateHeading(dLat, dLon);

			if (distance > radius) continue;

			SWCameraArElement element = null;

			// An existing marker with the same POI id is reused and taken out of the old list, so
			// whatever remains there is out of range.
			if (poiElemnts != null)
				for (SWCameraArElement oldElement : poiElemnts)
					if (oldElement.getPoi().getId() == poi.getId())
						element = oldElement;
			if (element != null)
			{
				newPoiElements.add(element);
				poiElemnts.remove(element);
			}
			else
			{
				// TODO: Replace with the view creation code.
				element = findViewById(R.layout.augemented_reality);
				newPoiElements.add(element);
				element.setPoi(poi);
			}
			element.setDistance(distance);
			element.setHeading(heading);
		}
		
		// Returns null instead of an empty list when nothing is in range.
		return newPoiElements.size() > 0 ? newPoiElements : null;
	}
	
	/**
	 * Wraps the angle to between -pi and pi, so 10 degrees against a 350-degree heading counts as
	 * 20 degrees; at the 35-degree portrait view, where half is 17.5, that marker is hidden.
	 */
	private boolean arIsVisibleElement(SWCameraArElement element, double heading, double pov)
	{
		double angleDelta = element.getHeading() - heading;
		if (angleDelta < -Math.PI) angleDelta += 2.0 * Math.PI; else
			if (angleDelta > Math.PI) angleDelta -= 2.0 * Math.PI;
		return (Math.abs(angleDelta) < (pov / 2.0) );
	}
	
	private void arUpdateElementProjection(SWCameraArElement element, double heading, double pov)
	{	
		double angle = element.getHeading() - heading;
		double dy = element.getDistance() * Math.sin(angle);
		double dx = element.getDistance() * Math.cos(angle);
		double halfWidth = Math.tan(pov / 2.0) * dx;

		// projX runs from 0 at the left edge to 1 at the right, with 0.5 straight ahead; projY is
		// distance over 100, so 50 m gives 0.5.
		element.setProjX( (halfWidth + dy) / (2.0 * halfWidth) );
		element.setProjY( element.getDistance() / SW_AR_VISIBLE_DISTANCE );
	}
}

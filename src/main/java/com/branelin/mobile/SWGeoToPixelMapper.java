/*
 * Converts a longitude/latitude position into map pixel coordinates using a graph of reference
 * points read from a SQLite file, each with a geographic position, a pixel position and linked
 * neighbours. mapPosByGeo drives the steps. getNearestArrayToPoint loads the graph on first use
 * and keeps only the points in a small box around the position. getSectorByPoint looks among them
 * for a point and two of its neighbours whose triangle encloses the position, and triangulatePoint
 * interpolates the three pixel positions. Throughout, an SWLocationF's x is longitude and its y is
 * latitude.
 */
package com.branelin.mobile;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.branelin.mobile.data.SWLinkedMappedLocation;
import com.branelin.mobile.location.SWLinkedMappedLocTriangle;
import com.branelin.mobile.location.SWLocationF;
import com.branelin.mobile.util.SWUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SWGeoToPixelMapper{
	
	/**
	 * Loaded once on first use from this instance's own map file.
	 */
	private List<SWLinkedMappedLocation> pointsList = null;
	private String filePath = null;
	
	/** Initialize Geo to Px mapper 
	 * 
	 * mapFileName : database file name relative to the external storage base
	 * 
	 */
	public SWGeoToPixelMapper(String mapFileName){
		
		File file = new File(SWUtils.EXTERNAL_STORAGE_BASE, mapFileName);
		filePath = file.getAbsolutePath();
	}
	
	/**
	 * Returns true only when an enclosing triangle was found and interpolation succeeded; pxSrc is
	 * written only in that case, so on false it keeps whatever the caller put in it.
	 */
	public boolean mapPosByGeo(SWLocationF location, SWLocationF pxSrc){
		boolean result = false;
		List<SWLinkedMappedLocation> nearest = getNearestArrayToPoint(location);
		SWLinkedMappedLocTriangle trian = new SWLinkedMappedLocTriangle();
		if(getSectorByPoint(location, nearest, trian)){
			result = triangulatePoint(location, trian, pxSrc);
		}
		return result;
	}
	
	List<SWLinkedMappedLocation> getNearestArrayToPoint(SWLocationF location){
		if (pointsList == null) {
			pointsList = fetchLocationList();
		}
		
		float latP = 0.0009090909f;
		float lonP = 0.0009090909f;
		
		// Although these are named Lat, this range comes from getX and is passed into
		// getFilteredLocationList's lon parameters, while the getY range goes into its lat
		// parameters, so x bounds longitude and y bounds latitude.
		float startLat = location.getX()-lonP;
		float endLat = location.getX()+lonP;
		
		float startLon = location.getY()-latP;
		float endLon = location.getY()+latP;
		
		List<SWLinkedMappedLocation> array = getFilteredLocationList(pointsList, startLon, endLon, startLat, endLat);

		if (array != null && array.size() != 0) {				
			return array;
		}
		else {		
			return null;
		}
	}
	
	/**
	 * Each nearby point is tried as the triangle's centre in list order, and the first success
	 * fills trian; any exception while testing a candidate is printed and the search ends with
	 * false.
	 */
	boolean getSectorByPoint(SWLocationF point, List<SWLinkedMappedLocation> array, SWLinkedMappedLocTriangle trian){
		boolean result = false;
		if (array == null) {
			return result;
		}
		try{
			for (SWLinkedMappedLocation item : array) {
				if (getSectorByPoint(point, item, trian)) {
					result = true;
					break;
				}
			}			
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Takes linkedPoint as the centre and picks the neighbour whose direction comes next
	 * counterclockwise from the direction to point (leftLoc) and the next one clockwise
	 * (rightLoc). The point lies in triangle centre-left-right when it is inside both the
	 * triangle's angle at the centre and its angle at leftLoc, and each test requires an arc
	 * smaller than pi. Angles come from atan2(lat, lon) and are wrapped into [0, 2pi).
	 */
	boolean getSectorByPoint(SWLocationF point, SWLinkedMappedLocation linkedPoint, SWLinkedMappedLocTriangle trian){
		boolean result = false;
		double pi = Math.PI;
		double pi2 = pi * 2.0;
		float angMax = 0.0f;
		float angMin = (float) pi2;
		SWLinkedMappedLocation leftLoc = null;
		SWLinkedMappedLocation rightLoc = null;
		
		float lo1 = linkedPoint.lon;
		float la1 = linkedPoint.lat;
		float lo2 = point.getX();
		float la2 = point.getY();
		
		float lo = lo2 - lo1;
		float la = la2 - la1;
		
		float ang0 = (float) Math.atan2(la, lo);
		
		List<SWLinkedMappedLocation> array = linkedPoint.linked;
		int count = array.size();
		
		for (int index = 0; index < count; index++) {
			SWLinkedMappedLocation item = array.get(index);
			
			lo1 = item.lon;
			la1 = item.lat;
			lo2 = linkedPoint.lon;
			la2 = linkedPoint.lat;
			
			lo = lo1 - lo2;
			la = la1 - la2;
			
			float ang = (float) Math.atan2(la, lo);
			ang -= ang0;
			if (ang < 0.0f) {
				ang += pi2;
			}
			if (ang < angMin) {
				angMin = ang;
				leftLoc = item;
			}
			if (ang > angMax) {
				angMax = ang;
				rightLoc = item;
			}
		}
		
		if (leftLoc == null || rightLoc == null || leftLoc == rightLoc) {
			return result;
		}
		
		// This is the arc from rightLoc through the point's direction to leftLoc. Example: centre
		// (0,0), point (0.5,0) and neighbours (1,1) and (1,-1) give angMin = pi/4 and angMax =
		// 7pi/4, so the arc is pi/2 and the test passes.
		float ang = (float)(pi2 - angMax + angMin);
		if (ang >= pi) {
			return result;
		}
		
		//here ang0 - is angle from left-location to point,
		//angle1 - is angle from left-location to right-location
		//angle2 - is angle from left-location to central location
		
		lo1 = leftLoc.lon;
		la1 = leftLoc.lat;
		lo2 = point.getX();
		la2 = point.getY();
		
		lo = lo2 - lo1;
		la = la2 - la1;
		
		ang0 = (float) Math.atan2(la,lo);
		
		lo1 = leftLoc.lon;
		la1 = leftLoc.lat;
		lo2 = rightLoc.lon;
		la2 = rightLoc.lat;
		
		lo = lo2-lo1;
		la = la2-la1;
		
		float angle1 = (float) Math.atan2(la,lo);
		
		angle1 -= ang0;
		if (angle1 < 0.0f) {
			angle1 += pi2;
		}
		
		lo1 = leftLoc.lon;
		la1 = leftLoc.lat;
		lo2 = linkedPoint.lon;
		la2 = linkedPoint.lat;
		
		lo = lo2 - lo1;
		la = la2 - la1;
		
		float angle2 = (float) Math.atan2(la, lo);
		angle2 -= ang0;
		if (angle2 < 0.0f) {
			angle2 += pi2;
		}
		
		// Both branches measure the arc between the left-to-right and left-to-centre directions
		// that contains the left-to-point direction, which sits at 0. In the example, leftLoc
		// (1,1) gives angle1 ≈ 0.4636 and angle2 ≈ 5.9614, so ang ≈ pi/4 and the point is
		// accepted. A point at (2,0) also passes the centre test, but here it gives angle1 =
		// 7pi/4, angle2 = 3pi/2 and ang = 7pi/4, so it is rejected.
		if (angle2 > angle1) {
			ang = (float) (pi2 - angle2 + angle1);
		}
		else {
			ang = (float) (pi2 - angle1 + angle2);
		}
		
		if (ang >= pi) {
			return result;
		}
		
		trian.p1 = linkedPoint;
		trian.p2 = leftLoc;
		trian.p3 = rightLoc;
		
		result = true;
		
		return result;
	}
	
	/**
	 * Interpolates by latitude first. At the point's latitude it finds a longitude and a pixel
	 * position on edge p1-p2 and on edge p1-p3, then interpolates between those two by the point's
	 * longitude. Example: p1 at (0,0) with pixel (0,0), p2 at (0,2) with pixel (0,20), p3 at (2,2)
	 * with pixel (20,20), and point (0.5,1) give rx1 = 0, rx2 = 1, px = 5 and py = 10.
	 */
	boolean triangulatePoint(SWLocationF point, SWLinkedMappedLocTriangle tr, SWLocationF res){
		boolean result = false;
		
		// Both edge slopes divide by p1's latitude difference, so a vertex that shares p1's
		// latitude within 0.000001 is swapped into p1; an exact tie that remains after the swap
		// ends with false at the dy == 0 checks.
		if (Math.abs(tr.p3.lat - tr.p1.lat) < 0.000001f) {
			SWLinkedMappedLocation tx = tr.p1;
			tr.p1 = tr.p2;
			tr.p2 = tx;
		}
		else if (Math.abs(tr.p2.lat - tr.p1.lat) < 0.000001f) {
			SWLinkedMappedLocation tx = tr.p1;
			tr.p1 = tr.p3;
			tr.p3 = tx;
		}
		
		float g1x = tr.p1.lon;
		float g1y = tr.p1.lat;
		float p1x = tr.p1.mapX;
		float p1y = tr.p1.mapY;
		
		float g2x = tr.p2.lon;
		float g2y = tr.p2.lat;
		float p2x = tr.p2.mapX;
		float p2y = tr.p2.mapY;
		
		float g3x = tr.p3.lon;
		float g3y = tr.p3.lat;
		float p3x = tr.p3.mapX;
		float p3y = tr.p3.mapY;
		
		//result point
		
		float dy = g3y - g1y;
		if (dy == 0) {
			return result;
		}
		
		float dx3_ = (g3x - g1x) / dy;
		
		float p3dx = (p3x-p1x) / dy;
		float p3dy = (p3y-p1y) / dy;	
		
		dy = g2y - g1y;
		
		if (dy == 0) {
			return result;
		}

		float dx2_ = (g2x - g1x) / dy;
		
		float p2dx = (p2x - p1x) / dy;
		float p2dy = (p2y - p1y) / dy;
		dy = point.getY() - g1y;
		
		float rx1 = g1x + dy * dx2_;
		float rx2 = g1x + dy * dx3_;
		float px1 = p1x + dy * p2dx;
		float py1 = p1y + dy * p2dy;
		
		float px2 = p1x + dy * p3dx;
		float py2 = p1y + dy * p3dy;
		
		dy = rx2 - rx1;
		
		if (dy == 0) {
			return result;
		}

		float pdx = (px2 - px1) / dy;
		float pdy = (py2 - py1) / dy;
		dy = point.getX() - rx1;
		
		float px = px1 + dy * pdx;
		float py = py1 + dy * pdy;
		
		// fetchLocationList stores column ZMAPY in mapX and ZMAPX in mapY, so crossing px and py
		// here gives res an x derived from ZMAPX and a y derived from ZMAPY.
		res.setX(py);
		res.setY(px);
		
		Log.d("TRIANGLE", String.format("point: x=%f y=%f", point.getX(), point.getY()));
		Log.d("TRIANGLE", String.format("result: x=%f y=%f", px, py));
		
		result = true;
		return result;
		
	}
	
	/**
	 * Bounds are exclusive. The first pair limits lat and the second lon, and the result is a new
	 * list, empty when nothing matches.
	 */
	private List<SWLinkedMappedLocation> getFilteredLocationList(List<SWLinkedMappedLocation> list, float startLat, float endLat, float startLon, float endLon) {
		List<SWLinkedMappedLocation> resultMutableArray = new ArrayList<SWLinkedMappedLocation>();
		
		for ( int index = 0; index < list.size(); index ++ ) {
			SWLinkedMappedLocation item = list.get(index);
			if (item.lat > startLat && item.lat < endLat) {
				if (item.lon > startLon && item.lon < endLon) {
					resultMutableArray.add(item);
				}
			}
		}		
		return resultMutableArray;
	}
	
	/**
	 * Makes two passes over one open database: first one object per row, keyed by Z_Pk, then link
	 * lists from z_1linked, so the links refer to the same objects that are returned. The returned
	 * order follows HashMap iteration, not table order.
	 */
	private List<SWLinkedMappedLocation> fetchLocationList(){
		String TABLE_NAME = "zswlinkedmappedlocation";
		final String[] GEODATA_COLUMNS = { 
			"Z_Pk", 
			"ZLAT", 
			"ZLON", 
			"ZMAPY",
			"ZMAPX"
			};
		SQLiteDatabase database = null;
		Cursor cursor;
		
		Map<Integer, SWLinkedMappedLocation> geoDict = new HashMap<Integer, SWLinkedMappedLocation>(151);
		List<SWLinkedMappedLocation> geoArray = new ArrayList<SWLinkedMappedLocation>();
		
		database = SQLiteDatabase.openDatabase(filePath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		cursor = database.query(TABLE_NAME, GEODATA_COLUMNS, null, null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			SWLinkedMappedLocation location = new SWLinkedMappedLocation();
			
			int pk = cursor.getInt(0);
			location.lat = cursor.getFloat(1);
			location.lon = cursor.getFloat(2);
			location.mapX = cursor.getFloat(3);
			location.mapY = cursor.getFloat(4);
			location.linked = new ArrayList<SWLinkedMappedLocation>();
			geoDict.put(pk, location );
			
			cursor.moveToNext();
		}
		cursor.close();
	
		// link every location to its neighbours
		String selectPK = "select distinct reflexive from z_1linked";
		Cursor cursor2 = null;
		cursor = database.rawQuery(selectPK, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			List<SWLinkedMappedLocation> locArray = new ArrayList<SWLinkedMappedLocation>();
			selectPK = "select z_1linked from z_1linked where reflexive=" + cursor.getInt(0);
			cursor2 = database.rawQuery(selectPK, null);
			cursor2.moveToFirst();
			while (!cursor2.isAfterLast()) {
				// geoDict.get returns null for a key that was not loaded above, and that null is
				// added to the list unchanged.
				locArray.add(geoDict.get(cursor2.getInt(0)));
				cursor2.moveToNext();
			}
			cursor2.close();
			SWLinkedMappedLocation locLocation = geoDict.get(cursor.getInt(0));
			locLocation.linked.addAll(locArray);
			locLocation = null;
			locArray = null;
			cursor2 = null;
			
			cursor.moveToNext();
		}
		cursor.close();
		
		database.close();
		
		geoArray = new ArrayList<SWLinkedMappedLocation>(geoDict.values());
		return geoArray;
	}

}

/*
 * A point of interest's row: its category, its pin image, its geographic and map positions, its
 * detail texts, its linked points and its nearest route node. extraDataFetchByKey parses the
 * extra-info text on each call and keeps no result, so a new setDetailsExtraInfo value takes
 * effect at once.
 */
package com.branelin.mobile.data;

import com.branelin.mobile.location.SWRouteManager;

import java.util.List;

/**
 * One point of interest as stored in the zswpoidata table.
 */
public class SWPoiData {

	/**
	 * Keys of the extra data held in ZDETAILSEXTRAINFO; a key is the entry's ordinal.
	 */
	public enum SWPoiDataSWEnExtra {
		SW_EN_EXTRA_ANIMAL_LOCATION,
		SW_EN_EXTRA_BUYINPARK
	}

	private int id;
	private int idx;
	private SWPoiCategory category;
	private SWPoiSprite pinImage;
	private float lat;
	private float lon;
	private float mapX;
	private float mapY;
	private String keyWords;
	private String detailsImage;
	private String detailsTagLine;
	private String detailsIcon;
	private String detailsExtraInfo;
	private String title;
	private String detailsInfo;
	private boolean active;
	private List<SWPoiData> linkedLocations;
	/**
	 * This field is public and has no setter, so callers assign it directly. After SWRouteManager
	 * builds a distance tree, the node's getDist gives the walking distance to this point.
	 */
	public SWRouteManager.SWRouteNode nearestRoute;

	/**
	 * The extra info holds entries "key=value" separated by ';', e.g. "0=12, 14;1=7". Returns the
	 * value of the first entry with this key, or null.
	 */
	public String extraDataFetchByKey(int key) {
		// Missing extra info gives null rather than an exception.
		if (detailsExtraInfo == null) {
			return null;
		}
		// An empty string splits into a single empty entry. That entry has no '=', so it is
		// skipped and the method returns null.
		for (String entry : detailsExtraInfo.split(";")) {
			int eq = entry.indexOf('=');
			// eq > 0 skips entries without '=' and entries with an empty key. The key is trimmed
			// and compared as decimal text, so for key 0 the entry " 0=12, 14" matches. A key of
			// -1 is looked for as "-1".
			if (eq > 0 && entry.substring(0, eq).trim().equals(String.valueOf(key))) {
				// The value keeps its spaces and everything after the first '=', so "0=12, 14"
				// gives "12, 14" and "0=" gives an empty string.
				return entry.substring(eq + 1);
			}
		}
		return null;
	}

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public int getIdx() { return idx; }
	public void setIdx(int idx) { this.idx = idx; }
	public SWPoiCategory getCategory() { return category; }
	public void setCategory(SWPoiCategory category) { this.category = category; }
	public SWPoiSprite getPinImage() { return pinImage; }
	public void setPinImage(SWPoiSprite pinImage) { this.pinImage = pinImage; }
	public float getLat() { return lat; }
	public void setLat(float lat) { this.lat = lat; }
	public float getLon() { return lon; }
	public void setLon(float lon) { this.lon = lon; }
	public float getMapX() { return mapX; }
	public void setMapX(float mapX) { this.mapX = mapX; }
	public float getMapY() { return mapY; }
	public void setMapY(float mapY) { this.mapY = mapY; }
	public String getKeyWords() { return keyWords; }
	public void setKeyWords(String keyWords) { this.keyWords = keyWords; }
	public String getDetailsImage() { return detailsImage; }
	public void setDetailsImage(String detailsImage) { this.detailsImage = detailsImage; }
	public String getDetailsTagLine() { return detailsTagLine; }
	public void setDetailsTagLine(String detailsTagLine) { this.detailsTagLine = detailsTagLine; }
	public String getDetailsIcon() { return detailsIcon; }
	public void setDetailsIcon(String detailsIcon) { this.detailsIcon = detailsIcon; }
	public String getDetailsExtraInfo() { return detailsExtraInfo; }
	public void setDetailsExtraInfo(String detailsExtraInfo) { this.detailsExtraInfo = detailsExtraInfo; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getDetailsInfo() { return detailsInfo; }
	public void setDetailsInfo(String detailsInfo) { this.detailsInfo = detailsInfo; }
	public boolean isActive() { return active; }
	public void setActive(boolean active) { this.active = active; }
	/**
	 * This returns the stored list itself, so a caller's changes to it show up here.
	 */
	public List<SWPoiData> getLinkedLocations() { return linkedLocations; }
	public void setLinkedLocations(List<SWPoiData> linkedLocations) { this.linkedLocations = linkedLocations; }
	public SWRouteManager.SWRouteNode getNearestRoute() { return nearestRoute; }
}

package com.branelin.mobile.data;

import java.util.List;

/**
 * A reference point with its geographic position, its map position and the points it is linked to.
 */
public class SWLinkedMappedLocation {
	public float lat;
	public float lon;
	public float mapX;
	public float mapY;
	public List<SWLinkedMappedLocation> linked;
}

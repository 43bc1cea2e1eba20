package com.branelin.mobile.location;

import com.branelin.mobile.data.SWLinkedMappedLocation;

/*
 * Class presents a triangles (wrapper) for access
 * to 3 points (p1, p2, p3).
 * Each point is presented by SWLinkedMappedLocation object.
 * See SWLinkedMappedLocation class.
 */

public class SWLinkedMappedLocTriangle {
	
	/**
	 * No field is set here; each stays null until a caller assigns it.
	 */
	public SWLinkedMappedLocation p1;	
	public SWLinkedMappedLocation p2;
	public SWLinkedMappedLocation p3;	
}

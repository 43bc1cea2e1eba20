package com.branelin.mobile.location;

/**
 * A geographic or map position in floats: x is the longitude, y the latitude.
 */
public class SWLocationF {
	private float x;
	private float y;

	public SWLocationF() {
	}

	public SWLocationF(float lon, float lat) {
		x = lon;
		y = lat;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
}

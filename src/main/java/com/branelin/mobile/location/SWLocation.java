package com.branelin.mobile.location;

/**
 * An integer position, such as an image's anchor offset in pixels.
 */
public class SWLocation {
	private int x;
	private int y;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}

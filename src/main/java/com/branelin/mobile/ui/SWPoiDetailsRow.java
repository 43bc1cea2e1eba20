/*
 * Plain holder for one row's text, type, sizes and expanded state.
 */
package com.branelin.mobile.ui;

class SWPoiDetailsRow
{
	public int type;
	public int shortLineCount;
	public int minHeight;
	public int height;
	public int bounds;
	public boolean expanded;
	public String value;
	public int width;
}

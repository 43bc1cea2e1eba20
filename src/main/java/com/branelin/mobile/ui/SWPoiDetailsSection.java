/*
 * Plain holder grouping a caption, value and type with its rows.
 */
package com.branelin.mobile.ui;

import java.util.List;

class SWPoiDetailsSection
{
	String caption;
	public String value;
	public int type;
	List<SWPoiDetailsRow> rows;
}

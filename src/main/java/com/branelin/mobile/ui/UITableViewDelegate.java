/*
 * Builds a table cell from either a point of interest or a category.
 */
package com.branelin.mobile.ui;

import com.branelin.mobile.data.SWPoiCategory;
import com.branelin.mobile.data.SWPoiData;

public interface UITableViewDelegate {

	public UITableViewCell tableCell(SWPoiData poi);
	public UITableViewCell tableCell(SWPoiCategory cat);
	
}

/*
 * Serves the row count for a category table from the park's active POI categories.
 */
package com.branelin.mobile.ui;

import com.branelin.mobile.SWParkWorld;
import com.branelin.mobile.data.SWPoiCategory;

import java.util.List;

public class SWCategoryTableDelegate {

	static String categoryCellId = "SWCategoryTableCell";
	private List<SWPoiCategory> contentsList;
	public SWTableProtocol delegate;
	private SWParkWorld park;

	public SWCategoryTableDelegate(SWParkWorld parkWorld) {
		park = parkWorld;
	}

	/**
	 * Reloads the active category list on every call, so the count matches its current size.
	 */
	int tableView(UITableView tableView ) {
		contentsList = park.getPoiManager().activeCatList();
		return contentsList.size();

	}
}

package com.branelin.mobile.data;

import java.util.Comparator;

/**
 * A POI category as stored in the zswpoicategory table, with its filter state.
 */
public class SWPoiCategory {

	/**
	 * Category groups; the ordinals are the ZGROUPID values of the database.
	 */
	public enum SWPoiCategoryGroupId {
		SW_CAT_GROUP_RIDES,
		SW_CAT_GROUP_SHOWS,
		SW_CAT_GROUP_FOODS,
		SW_CAT_GROUP_RESTROOMS,
		SW_CAT_GROUP_ANIMALS,
		SW_CAT_GROUP_EXPLOREMORE,
		SW_CAT_GROUP_COUNT
	}

	/**
	 * Sorts by the ZORDER column, lowest first.
	 */
	public static final Comparator<SWPoiCategory> categoryOrderCompare = new Comparator<SWPoiCategory>() {
		public int compare(SWPoiCategory a, SWPoiCategory b) {
			return a.order < b.order ? -1 : (a.order == b.order ? 0 : 1);
		}
	};

	public int order;
	public int groupId;
	public int idx;
	public SWPoiSprite image;
	public String title;
	public String icon;
	public boolean hasMapPoi;
	public boolean active;

	public String getIcon() {
		return icon;
	}
}

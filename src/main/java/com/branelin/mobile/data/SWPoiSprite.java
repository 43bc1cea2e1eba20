package com.branelin.mobile.data;

/**
 * Image names for a POI pin or category.
 */
public class SWPoiSprite {
	public String highlight;
	public String normal;
	public String shadow;
	/**
	 * Set when the ZISICON column is 1.
	 */
	public boolean isIcon = false;
	
	public SWPoiSprite() {
	}
	
	/**
	 * @return the isIcon
	 */
	public boolean isIcon() {
		return isIcon;
	}
	
	/**
	 * @return the highlight
	 */
	public String getHighlight() {
		return highlight;
	}
	
	/**
	 * @return the normal
	 */
	public String getNormal() {
		return normal;
	}
	
	/**
	 * @return the shadow
	 */
	public String getShadow() {
		return shadow;
	}
	
}

/*
 * Fixes the order of point-of-interest categories in two read-only lists, plus a nullable default
 * map filter, all held on a singleton object. MAP_FILTERS holds seven PointOfInterestType entries.
 * GUIDE_SECTIONS is typed as IAttractionType, so it can mix those entries, including MFO, with
 * ParkEventType.DEFAULT; it drops RESTROOMS and SERVICES.
 */
package com.belmemex.assets

import com.belmemex.mobile.util.IAttractionType
import com.belmemex.mobile.util.ParkEventType
import com.belmemex.mobile.util.PointOfInterestType
import com.belmemex.mobile.util.PointOfInterestType.ANIMAL_EXPERIENCES
import com.belmemex.mobile.util.PointOfInterestType.DINING
import com.belmemex.mobile.util.PointOfInterestType.MFO
import com.belmemex.mobile.util.PointOfInterestType.RESTROOMS
import com.belmemex.mobile.util.PointOfInterestType.RIDES
import com.belmemex.mobile.util.PointOfInterestType.SERVICES
import com.belmemex.mobile.util.PointOfInterestType.SHOPS
import com.belmemex.mobile.util.PointOfInterestType.SHOWS

/**
 * Configuration for data associated with points of interest
 */
object PointOfInterestConfig {

    /**
     * Declared nullable and set to null, so any reader has to handle having no default.
     */
    val DEFAULT_MAP_FILTER: PointOfInterestType? = null

    /**
     * Map filter types, in list order
     */
    val MAP_FILTERS = listOf(
        ANIMAL_EXPERIENCES,
        SHOWS,
        RIDES,
        DINING,
        SHOPS,
        RESTROOMS,
        SERVICES
    )

    /**
     * Guide screen sections, in list order
     */
    val GUIDE_SECTIONS: List<IAttractionType> = listOf(
        ANIMAL_EXPERIENCES,
        SHOWS,
        RIDES,
        MFO,
        DINING,
        ParkEventType.DEFAULT,
        SHOPS
    )
}

package com.belmemex.mobile.domain.model.park

import java.util.Date
import java.util.TimeZone

data class ParkDetails(
    val parkId: String,
    val parkName: String,
    val citySlug: String,
    val brand: String,
    val timeZone: TimeZone,
    val parkHours: List<ParkHours>,
    val nativeSalesChannel: String,
    val theme: String,
    val mapZoomLevel: Double,
    val mapCenter: Coordinate,
    val mapNorthEast: Coordinate,
    val mapSouthWest: Coordinate,
    val mapBearing: Double,
    val mapStyle: String,
    val mapTiles: String,
    val lastUpdate: Date?
) {
    /** The guide's header for these details, set by the guide when they load. */
    var guideHeader: GuideHeaderData? = null

    /** True when the point lies inside the park's map bounds. */
    fun checkInBounds(latitude: Double, longitude: Double): Boolean =
        latitude in mapSouthWest.latitude..mapNorthEast.latitude &&
            longitude in mapSouthWest.longitude..mapNorthEast.longitude
}

/*
 * Models a park's detail reply. Moshi maps each capitalised JSON key to a property, and the JSON
 * key Id fills parkId. The map's centre and two corner points are nested as CoordinateRemote, and
 * the hours come as a list of ParkHoursResponse that defaults to empty when no value is given.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json
import java.time.LocalDateTime

/**
 * A park's details as of the requested date, with its opening hours from that date on.
 */
data class ParkDetailResponse(
    @Json(name = "Id") val parkId: String,
    @Json(name = "Name") val name: String,
    @Json(name = "CitySlug") val citySlug: String,
    @Json(name = "Brand") val brand: String,
    @Json(name = "TimeZone") val timeZone: String,
    @Json(name = "NativeSalesChannel") val nativeSalesChannel: String,
    @Json(name = "Theme") val theme: String,
    @Json(name = "MapZoomLevel") val mapZoomLevel: Double,
    @Json(name = "MapCenter") val mapCenter: CoordinateRemote,
    @Json(name = "MapNorthEast") val mapNorthEast: CoordinateRemote,
    @Json(name = "MapSouthWest") val mapSouthWest: CoordinateRemote,
    @Json(name = "MapBearing") val mapBearing: Double,
    @Json(name = "MapStyle") val mapStyle: String,
    @Json(name = "MapTiles") val mapTiles: String,
    @Json(name = "Hours") val hours: List<ParkHoursResponse> = emptyList()
)

/**
 * Holds one open and close pair as local date-times without a zone. Reading it needs a
 * LocalDateTime adapter registered with Moshi, which has none built in.
 */
data class ParkHoursResponse(
    @Json(name = "Open") val open: LocalDateTime,
    @Json(name = "Close") val close: LocalDateTime
)

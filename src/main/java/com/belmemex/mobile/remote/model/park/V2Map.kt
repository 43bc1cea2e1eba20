/*
 * Holds map view settings read with Moshi from capitalised JSON keys: zoom, centre, north-east and
 * south-west bounds, tile set id, style URI and rotation, all declared non-null.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class V2Map(
    @Json(name = "ZoomLevel") val zoomLevel: Int,
    @Json(name = "Center") val center: V2GeoLocation,
    @Json(name = "NorthEastBound") val northEastBound: V2GeoLocation,
    @Json(name = "SouthWestBound") val southWestBound: V2GeoLocation,
    @Json(name = "TileSetId") val tileSetId: String,
    @Json(name = "StyleUri") val styleUri: String,
    @Json(name = "Rotation") val rotation: Int,
)

/*
 * Holds one latitude and longitude, read from the keys Latitude and Longitude.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class V2GeoLocation(
    @Json(name = "Latitude") val latitude: Double,
    @Json(name = "Longitude") val longitude: Double
)

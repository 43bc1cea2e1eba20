/*
 * Holds one map point read from the JSON keys Latitude and Longitude.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class CoordinateRemote(
    @Json(name = "Latitude") val latitude: Double,
    @Json(name = "Longitude") val longitude: Double
)

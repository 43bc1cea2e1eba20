package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

/**
 * A restaurant's hours on one date: Date yyyy-MM-dd, TimeZone a zone id, Open and Close HH:mm.
 */
data class RestaurantHoursRemote(
    @Json(name = "AttractionId") val attractionId: String?,
    @Json(name = "Date") val date: String?,
    @Json(name = "TimeZone") val timeZone: String?,
    @Json(name = "Open") val open: String?,
    @Json(name = "Close") val close: String?
)

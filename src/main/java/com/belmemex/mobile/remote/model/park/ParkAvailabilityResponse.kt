package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

/**
 * The availability of a park's POIs on one search date (yyyy-MM-dd).
 */
data class ParkAvailabilityResponse(
    @Json(name = "ParkId") var parkId: String?,
    @Json(name = "SearchDate") val searchDate: String?,
    @Json(name = "Availability") val availability: List<PoiAvailabilityResponse>?
)

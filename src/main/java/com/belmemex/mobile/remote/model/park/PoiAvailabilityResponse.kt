package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

/**
 * One POI's availability: rides send a wait time and status, shows their show times.
 */
data class PoiAvailabilityResponse(
    @Json(name = "Id") val poiId: String?,
    @Json(name = "Title") val title: String? = null,
    @Json(name = "WaitTimeMinutes") val waitTimeMinutes: Int? = null,
    @Json(name = "Status") val status: String? = null,
    @Json(name = "StatusDisplay") val statusDisplay: String? = null,
    @Json(name = "LastWaitUpdateTime") val lastWaitUpdateTime: String? = null,
    @Json(name = "ShowTimes") val showTimes: List<ShowTimeResponse>? = null
)

package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

/**
 * Start and end in the park's local time, ISO-8601 without offset (2026-12-16T14:30:00).
 */
data class ShowTimeResponse(
    @Json(name = "StartTime") val startTime: String?,
    @Json(name = "EndTime") val endTime: String?
)

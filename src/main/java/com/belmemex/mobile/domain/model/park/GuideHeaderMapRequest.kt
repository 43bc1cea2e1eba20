package com.belmemex.mobile.domain.model.park

import java.time.ZonedDateTime

/** The park whose header is built, at [now] (the current time when null). */
data class GuideHeaderMapRequest(
    val parkDetails: ParkDetails?,
    val now: ZonedDateTime? = null,
)

/** The guide's header: the park's hours today (none when closed today) and whether it is open now. */
data class GuideHeaderData(
    val parkName: String,
    val todaysHours: ParkHours?,
    val isOpenNow: Boolean,
)

package com.belmemex.mobile.domain.model.park

import java.time.LocalDateTime

/**
 * One opening of the park, in the park's local time.
 */
data class ParkHours(
    val openTime: LocalDateTime,
    var closesAt: LocalDateTime
)

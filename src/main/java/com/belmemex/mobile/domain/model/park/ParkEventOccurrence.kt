package com.belmemex.mobile.domain.model.park

import java.time.LocalDateTime

/** One time an event takes place. */
data class ParkEventOccurrence(
    val startDate: LocalDateTime,
    val endDate: LocalDateTime
) : java.io.Serializable

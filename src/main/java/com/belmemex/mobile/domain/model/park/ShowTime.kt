package com.belmemex.mobile.domain.model.park

import java.io.Serializable
import java.time.LocalDateTime

/**
 * One performance of a show, in the park's local time.
 */
data class ShowTime(
    val startTime: LocalDateTime,
    val endTime: LocalDateTime
) : Serializable

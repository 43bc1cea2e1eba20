package com.belmemex.mobile.domain.model.park

import java.io.Serializable
import java.time.LocalDateTime

/**
 * A ride's wait, in minutes (-1 when none is reported), with its status as sent and as shown.
 */
data class AttractionWaitTime(
    val waitTimeMinutes: Int,
    val poiStatus: String?,
    val poiStatusDisplay: String?,
    val poiTitle: String?,
    val lastWaitUpdateTime: LocalDateTime?
) : Serializable

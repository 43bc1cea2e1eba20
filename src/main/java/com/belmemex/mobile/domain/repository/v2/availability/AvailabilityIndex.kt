/*
 * Holds one availability entry for an item in a park, with its time window, status and optional
 * wait time.
 */
package com.belmemex.mobile.domain.repository.v2.availability

import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityFor
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityStatus
import java.time.ZonedDateTime

/**
 * statusExplanation and waitTime are nullable, so consumers must handle entries that lack either.
 */
data class AvailabilityIndex(
    val parkId: ParkId,
    val itemId: String,
    val name: String,
    val imageUrl: String,
    val availabilityFor: AvailabilityFor,
    val availableFrom: ZonedDateTime,
    val availableTo: ZonedDateTime,
    val status: AvailabilityStatus,
    val statusExplanation: String?,
    val waitTime: Int?
)

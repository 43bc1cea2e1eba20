/*
 * Describes one scheduled park, show, event or product with its time window and status. Type flags
 * and a started check are derived from these fields on every read.
 */
package com.belmemex.mobile.domain.repository.v2.schedule

import java.time.ZonedDateTime

data class ScheduleItem(
    val itemId: String,
    val name: String,
    val imageUrl: String,
    val closedImageUrl: String,
    val itemType: AvailabilityFor,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime,
    val status: AvailabilityStatus
) {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and it stays null until set
     * after construction.
     */
    var parkId: String? = null

    val isParkItem: Boolean
        get() = itemType == AvailabilityFor.Parks

    val isShowItem: Boolean
        get() = itemType == AvailabilityFor.Shows

    val isEventItem: Boolean
        get() = itemType == AvailabilityFor.Events

    val isTicketedItem: Boolean
        get() = itemType == AvailabilityFor.Products

    // Counts as started once 15 minutes past the start time have elapsed
    val isEventStarted: Boolean
        get() = ZonedDateTime.now(startTime.zone) >= startTime.plusMinutes(15)
}

/*
 * Groups one park's schedule items for a single date.
 */
package com.belmemex.mobile.domain.repository.v2.schedule

import java.time.ZonedDateTime

data class Schedule(
    val date: ZonedDateTime,
    val parkId: String,
    val items: List<ScheduleItem>
) {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var nextDay: ZonedDateTime? = null
}

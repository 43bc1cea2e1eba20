/*
 * Groups schedule items under one zoned time as a single slot of a schedule.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import java.time.ZonedDateTime

data class ScheduleTimeSlot(
    val time: ZonedDateTime,
    val items: List<ScheduleItem>
)

/*
 * One park's schedule for a single date: time slots, events, an optional daily-hours item and an
 * optional next day.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import java.time.ZonedDateTime

data class ParkSchedule(
    val parkId: String,
    val date: ZonedDateTime,
    val schedule: List<ScheduleTimeSlot>,
    val events: List<ScheduleItem>,
    val dailyParkHours: ScheduleItem?,
    val nextDay: ZonedDateTime?
)

/*
 * Turns one day's Schedule into a ParkSchedule wrapped in an already-completed Single. Items
 * flagged as events are collected separately, and the first park item becomes the daily park
 * hours. All non-park items, plus two synthetic entries for the park opening and closing, are
 * grouped into time slots keyed by start time.
 */
package com.belmemex.mobile.data.mapper.v2.schedule

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.ParkSchedule
import com.belmemex.mobile.domain.model.park.ScheduleTimeSlot
import com.belmemex.mobile.domain.repository.v2.schedule.Schedule
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ScheduleMapper @Inject constructor() : Mapper<Schedule, Single<ParkSchedule>>() {
    override fun map(t: Schedule): Single<ParkSchedule> {
        // Events are not removed from the slot list below; only park items are excluded there.
        val events = t.items.filter { it.isEventItem }
        // Only the first park item is used, and any other park items get no slot entries.
        val parkItem = t.items.firstOrNull { it.isParkItem }
        val scheduleItems = t.items.filter { !it.isParkItem }.toMutableList().apply {
            parkItem?.let { item ->
                add(
                    ScheduleItem(
                        itemId = item.itemId,
                        itemType = item.itemType,
                        status = item.status,
                        imageUrl = item.imageUrl,
                        name = "Park Opens",
                        startTime = item.startTime,
                        endTime = item.endTime,
                        closedImageUrl = item.imageUrl
                    )
                )
                // The closing entry starts at the park's end time and lasts one hour, so park
                // hours of 09:00 to 21:00 give a Park Closes slot from 21:00 to 22:00 that uses
                // the closed image.
                add(
                    ScheduleItem(
                        itemId = item.itemId,
                        itemType = item.itemType,
                        status = item.status,
                        imageUrl = item.closedImageUrl,
                        name = "Park Closes",
                        startTime = item.endTime,
                        endTime = item.endTime.plusHours(1),
                        closedImageUrl = item.closedImageUrl
                    )
                )
            }
        }
        // Sorting before grouping keeps the slots in ascending start order, because groupBy
        // preserves the order in which keys are first seen; items that share a start time share
        // one slot.
        val timeSlots = scheduleItems
            .sortedBy { it.startTime }
            .groupBy { it.startTime }
            .map { entry -> entry.value.let { ScheduleTimeSlot(entry.key, it) } }

        return Single.just(
            ParkSchedule(
                parkId = t.parkId,
                date = t.date,
                schedule = timeSlots,
                events = events,
                dailyParkHours = parkItem,
                nextDay = t.nextDay
            )
        )
    }
}

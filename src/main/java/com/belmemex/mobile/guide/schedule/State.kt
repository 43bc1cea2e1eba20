/*
 * Defines the closed set of outcomes the schedule screen can receive: a new date range, a loaded
 * or failed schedule, a saved or failed selected date, and a failed date-range lookup.
 */
package com.belmemex.mobile.guide.schedule

import com.belmemex.mobile.domain.model.park.ParkSchedule
import java.time.ZonedDateTime

sealed class State {

    data class NewDateRange(
        val dateRange: List<ZonedDateTime>
    ) : State()

    data class ScheduleUpdated(
        val schedule: ParkSchedule?,
        val hasErrors: Boolean = false
    ) : State()

    /**
     * Can carry a partially loaded schedule alongside the error, or neither.
     */
    data class ScheduleFailed(
        val error: Throwable? = null,
        val scheduleWithErrors: ParkSchedule? = null
    ) : State()

    data class SelectedDateSaved(
        val selectedDate: ZonedDateTime
    ) : State()

    data object SelectedDateSaveFailed : State()

    data class GetDateRangeFailed(
        val message: String
    ) : State()

}

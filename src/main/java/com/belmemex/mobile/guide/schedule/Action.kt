/*
 * Three sealed schedule requests, each carrying a parent TelemetrySpan: get the schedule
 * (optionally forcing a reload), save a selected date, list dates.
 */
package com.belmemex.mobile.guide.schedule

import com.belmemex.mobile.wrappers.reporting.TelemetrySpan
import java.time.ZonedDateTime

sealed class Action {
    data class GetSchedule(val forceReload: Boolean, val parentSpan: TelemetrySpan) : Action()
    data class SaveSelectedDate(val date: ZonedDateTime, val parentSpan: TelemetrySpan) : Action()
    data class GetDatesList(val parentSpan: TelemetrySpan): Action()
}

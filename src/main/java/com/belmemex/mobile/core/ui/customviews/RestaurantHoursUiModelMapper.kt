/*
 * Turns a list of dated opening hours into the text and colour of an open or closed label, plus an
 * optional detail line. Each entry becomes an open-to-close span; entries that fail to parse are
 * dropped, and the rest are sorted by opening time. The current time, in the first entry's zone,
 * selects the span it falls in and the next span to open.
 */
package com.belmemex.mobile.core.ui.customviews

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.belmemex.mobile.core.R
import com.belmemex.mobile.domain.model.park.RestaurantHours
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject

/**
 * Says, from a restaurant's hours, whether it is open now (in the hours' time zone) and what comes
 * next: when it closes, or when it opens again (a time today, else a weekday).
 */
class RestaurantHoursUiModelMapper @Inject constructor() {

    data class Params(
        val hours: List<RestaurantHours>,
        val includeInfoText: Boolean,
        val condensedWeekdayName: Boolean
    )

    data class UiModel(
        val shouldRender: Boolean,
        @StringRes val openCloseTextRes: Int,
        @ColorRes val openCloseTextColorRes: Int,
        @StringRes val infoTextRes: Int?,
        val infoTextArg: String?
    )

    private data class Span(val open: LocalDateTime, val close: LocalDateTime)

    fun map(params: Params): UiModel {
        val spans = params.hours.mapNotNull(::toSpan).sortedBy { it.open }
        /**
         * Only the first entry's zone is used. An unknown or malformed zone id, or an empty list,
         * falls back to the device zone.
         */
        val zone = params.hours.firstOrNull()?.let { runCatching { ZoneId.of(it.timeZone) }.getOrNull() }
        val now = LocalDateTime.now(zone ?: ZoneId.systemDefault())
        /**
         * Twelve-hour time such as 9:30 PM, with the AM and PM text in the default locale.
         */
        val timeFormat = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())

        /**
         * Opening is inclusive and closing exclusive, so at exactly 22:00 a 10:00 to 22:00 span is
         * no longer current.
         */
        val current = spans.firstOrNull { !now.isBefore(it.open) && now.isBefore(it.close) }
        /**
         * Spans are sorted, so this is the earliest opening after now.
         */
        val next = spans.firstOrNull { it.open.isAfter(now) }
        val (infoRes, infoArg) = when {
            // Open now: the detail names the closing time, for example 10:00 PM.
            current != null -> R.string.restaurant_hours_open_until to current.close.format(timeFormat)
            // Closed with no later span leaves the detail empty.
            next == null -> null to null
            // An opening later today gives a time, such as 5:00 PM. One on a later date gives the
            // weekday, for example Friday, or Fri when condensed.
            next.open.toLocalDate() == now.toLocalDate() ->
                R.string.restaurant_hours_opens_at to next.open.format(timeFormat)
            else -> R.string.restaurant_hours_opens_on to next.open.dayOfWeek.getDisplayName(
                if (params.condensedWeekdayName) TextStyle.SHORT else TextStyle.FULL, Locale.getDefault()
            )
        }
        return UiModel(
            shouldRender = spans.isNotEmpty(),
            openCloseTextRes = if (current != null) R.string.restaurant_hours_open else R.string.restaurant_hours_closed,
            openCloseTextColorRes = if (current != null) R.color.restaurant_hours_open else R.color.restaurant_hours_closed,
            infoTextRes = if (params.includeInfoText) infoRes else null,
            infoTextArg = if (params.includeInfoText) infoArg else null
        )
    }

    /** A closing time at or before the opening time is past midnight, on the next day. */
    private fun toSpan(hours: RestaurantHours): Span? = runCatching {
        // A bad date or time string throws here, and runCatching turns that into null, so the
        // entry is dropped.
        val date = LocalDate.parse(hours.date)
        val open = date.atTime(LocalTime.parse(hours.openTime))
        val close = date.atTime(LocalTime.parse(hours.closeTime))
        // Open 18:00 with close 02:00 moves the close to 02:00 the next day. Equal times give a
        // span of 24 hours.
        Span(open, if (close.isAfter(open)) close else close.plusDays(1))
    }.getOrNull()
}

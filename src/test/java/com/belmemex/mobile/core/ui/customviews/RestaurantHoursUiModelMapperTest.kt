/*
 * Unit tests of RestaurantHoursUiModelMapper with opening hours placed relative to the current
 * time. hours builds a RestaurantHours from the opening time's date, the zone id, and open and
 * close times without nanoseconds. map passes the entries with info text on and full weekday
 * names. The tests check the open and closed texts, their colour, and the info text and its
 * weekday argument.
 */
package com.belmemex.mobile.core.ui.customviews

import com.belmemex.mobile.core.R
import com.belmemex.mobile.domain.model.park.RestaurantHours
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Locale

class RestaurantHoursUiModelMapperTest {
    /** A zone where it is now between noon and one, so hours three hours either side stay on one day. */
    private val zone: ZoneId = ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)
    private val mapper = RestaurantHoursUiModelMapper()

    private fun hours(openFromNowMinutes: Long, closeFromNowMinutes: Long): RestaurantHours {
        val now = LocalDateTime.now(zone)
        val open = now.plusMinutes(openFromNowMinutes)
        val close = now.plusMinutes(closeFromNowMinutes)
        // Only the opening date is passed, so the close time is read on that same date; the zone
        // above keeps offsets of up to three hours on one day.
        return RestaurantHours(open.toLocalDate().toString(), zone.id, open.toLocalTime().withNano(0).toString(),
            close.toLocalTime().withNano(0).toString())
    }

    private fun map(vararg hours: RestaurantHours) =
        mapper.map(RestaurantHoursUiModelMapper.Params(hours.toList(), includeInfoText = true, condensedWeekdayName = false))

    @Test
    fun openNowSaysWhenItCloses() {
        val model = map(hours(-60, 60))
        assertEquals(R.string.restaurant_hours_open, model.openCloseTextRes)
        assertEquals(R.color.restaurant_hours_open, model.openCloseTextColorRes)
        assertEquals(R.string.restaurant_hours_open_until, model.infoTextRes)
    }

    @Test
    fun closedSaysWhenItOpensNext() {
        // The first entry ended two hours ago; the second opens two days from now, so the info
        // text names that day.
        val later = map(hours(-180, -120), hours(24 * 60 * 2, 24 * 60 * 2 + 60))
        assertEquals(R.string.restaurant_hours_closed, later.openCloseTextRes)
        assertEquals(R.string.restaurant_hours_opens_on, later.infoTextRes)
        assertEquals(
            LocalDateTime.now(zone).plusDays(2).dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()),
            later.infoTextArg
        )

        // With only past hours there is no next opening, so there is no info text.
        val done = map(hours(-180, -120))
        assertEquals(R.string.restaurant_hours_closed, done.openCloseTextRes)
        assertNull(done.infoTextRes)
    }

    @Test
    fun noHoursRenderNothing() {
        // An empty list of hours gives a model that is not rendered.
        assertFalse(map().shouldRender)
    }
}

/*
 * Checks how ShowAvailability picks shows relative to the current time in a zone, using shows
 * placed minutes before or after now and listed out of order.
 */
package com.belmemex.mobile.domain.model.park

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDateTime
import java.time.ZoneId

class ShowAvailabilityTest {
    private val zone = ZoneId.of("America/New_York")
    /**
     * now is taken once and the shows are offsets from it, so a show 45 minutes ahead is still
     * ahead while the test runs.
     */
    private val now = LocalDateTime.now(zone)

    private fun show(minutesFromNow: Long) =
        ShowTime(now.plusMinutes(minutesFromNow), now.plusMinutes(minutesFromNow + 20))

    @Test
    fun `next show is the earliest one still to start, else the day's last`() {
        val earlier = show(-120)
        val later = show(-30)
        val next = show(45)
        val afterNext = show(180)
        // The shows are listed out of order, so the results must come from their start times, not
        // their positions in the list.
        val shows = ShowAvailability(listOf(afterNext, earlier, next, later))

        assertEquals(next, shows.getNextOrLastShow(zone))
        assertEquals(listOf(next, afterNext), shows.getRemainingShows(zone))

        val allStarted = ShowAvailability(listOf(later, earlier))
        // Once every show has started, the one that started most recently is returned.
        assertEquals(later, allStarted.getNextOrLastShow(zone))
        assertEquals(emptyList<ShowTime>(), allStarted.getRemainingShows(zone))

        // An empty list gives null.
        assertNull(ShowAvailability(emptyList()).getNextOrLastShow(zone))
    }
}

/*
 * Checks two sort orders used by the guide: EarliestOccurrenceComparator orders ParkEvents by
 * their soonest occurrence and puts events with none last, and GuideCategoryComparator orders
 * GuideCategory by type and puts unlisted types last. The event helper builds every occurrence
 * from day offsets against one captured time, so each expected order depends only on those
 * offsets.
 */
package com.belmemex.mobile.guide

import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkEventOccurrence
import com.belmemex.mobile.guide.model.GuideCategory
import com.belmemex.mobile.util.ParkEventType
import com.belmemex.mobile.util.PointOfInterestType
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class GuideComparatorsTest {
    /**
     * Captured once so that every occurrence in a test counts from the same base, and offsets
     * compare exactly.
     */
    private val now = LocalDateTime.now()

    /**
     * Builds a ParkEvent whose id also fills its third argument, with one two-hour occurrence per
     * day offset in startDays and every other field empty, null or false. Passing no offsets gives
     * an event with no occurrences.
     */
    private fun event(id: String, vararg startDays: Long) = ParkEvent(
        id, null, id, null, "", null, null,
        startDays.map { ParkEventOccurrence(now.plusDays(it), now.plusDays(it).plusHours(2)) },
        emptyList(), null, null, null, false, null, emptyList()
    )

    @Test
    fun `events sort by their earliest occurrence, those without any last`() {
        // Earliest offsets: past -3, soonest min(8, 1) = 1, later min(5, 9) = 5, and none has no
        // occurrence. That gives past, soonest, later, none, so the smallest offset counts, not
        // the first one listed, and an occurrence in the past still sorts first.
        val events = listOf(event("none"), event("later", 5, 9), event("soonest", 8, 1), event("past", -3))
        assertEquals(listOf("past", "soonest", "later", "none"), events.sortedWith(EarliestOccurrenceComparator()).map { it.id })
    }

    @Test
    fun `categories follow the guide's section order, other types last`() {
        fun category(type: com.belmemex.mobile.util.IAttractionType) =
            GuideCategory<IParkAttraction>(emptySet(), type, IParkAttraction::class)
        // Given in a scrambled order. The expected result places the event type between rides and
        // shops and keeps UNKNOWN at the end.
        val sorted = listOf(
            category(PointOfInterestType.UNKNOWN), category(PointOfInterestType.SHOPS), category(ParkEventType.DEFAULT),
            category(PointOfInterestType.RIDES), category(PointOfInterestType.ANIMAL_EXPERIENCES)
        ).sortedWith(GuideCategoryComparator())
        assertEquals(
            listOf(PointOfInterestType.ANIMAL_EXPERIENCES, PointOfInterestType.RIDES, ParkEventType.DEFAULT, PointOfInterestType.SHOPS, PointOfInterestType.UNKNOWN),
            sorted.map { it.type }
        )
    }
}

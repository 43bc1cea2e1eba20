package com.belmemex.mobile.guide

import com.belmemex.assets.PointOfInterestConfig
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.guide.model.GuideCategory

/** Events by the start of their earliest occurrence; events without occurrences go last. */
class EarliestOccurrenceComparator : Comparator<ParkEvent> {
    override fun compare(a: ParkEvent, b: ParkEvent): Int =
        compareValues(a.occurrences.minOfOrNull { it.startDate }, b.occurrences.minOfOrNull { it.startDate })
            .let { if (a.occurrences.isEmpty() != b.occurrences.isEmpty()) (if (a.occurrences.isEmpty()) 1 else -1) else it }
}

/** Categories in the order of [PointOfInterestConfig.GUIDE_SECTIONS]; other types go last. */
class GuideCategoryComparator : Comparator<GuideCategory<IParkAttraction>> {
    override fun compare(a: GuideCategory<IParkAttraction>, b: GuideCategory<IParkAttraction>): Int =
        position(a).compareTo(position(b))

    private fun position(category: GuideCategory<IParkAttraction>) =
        PointOfInterestConfig.GUIDE_SECTIONS.indexOf(category.type).let { if (it < 0) Int.MAX_VALUE else it }
}

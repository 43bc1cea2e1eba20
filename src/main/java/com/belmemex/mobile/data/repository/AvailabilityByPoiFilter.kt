/*
 * Filters availability index entries down to the ones that belong to a single point of interest.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.domain.model.park.PoiId
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex

internal class AvailabilityByPoiFilter(private val pointOfInterestId: PoiId) :
    (List<AvailabilityIndex>) -> List<AvailabilityIndex> {
    override fun invoke(
        availabilities: List<AvailabilityIndex>
    ): List<AvailabilityIndex> {
        // Each entry's itemId is wrapped in a PoiId and compared by equality, so an empty input or
        // no match gives an empty list.
        return availabilities.filter {
            val availabilityPoiId: PoiId = PoiId(it.itemId)
            availabilityPoiId == pointOfInterestId
        }
    }
}

/*
 * Converts point-of-interest entities to domain models by handing the whole list to the
 * repository's pointOfInterestEntityMapper. PoiStalenessFlow applies it through mapResult.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import com.belmemex.mobile.domain.model.park.PointOfInterest

internal class PointOfInterestEntityListMapping(
    private val repository: DefaultPointOfInterestRepository
) : (List<PointOfInterestEntity>) -> List<PointOfInterest> {
    override fun invoke(
        it: List<PointOfInterestEntity>
    ): List<PointOfInterest> = repository
        .pointOfInterestEntityMapper
        .mapList(it)
}

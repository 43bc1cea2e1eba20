/*
 * Lifts a point-of-interest entity into a successful Result, turning a stream of entities into a
 * stream of Results.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import io.reactivex.rxjava3.functions.Function

internal object PoiEntityToResult : Function<PointOfInterestEntity, Result<PointOfInterestEntity>> {
    override fun apply(it: PointOfInterestEntity): Result<PointOfInterestEntity> = Result.success(it)
}

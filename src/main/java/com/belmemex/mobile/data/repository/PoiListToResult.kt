/*
 * Wraps a list of point-of-interest entities in Result.success for use as an RxJava map step; it
 * never produces a failure.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import io.reactivex.rxjava3.functions.Function

internal object PoiListToResult : Function<
    List<PointOfInterestEntity>,
    Result<List<PointOfInterestEntity>>
    > {

    override fun apply(
        it: List<PointOfInterestEntity>
    ): Result<List<PointOfInterestEntity>> =
        Result.success(it)
}

/*
 * Wraps a point-of-interest entity in Result.success, so it can serve as an RxJava map step that
 * never produces a failure.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import io.reactivex.rxjava3.functions.Function

internal object DatabaseCallEntityToResult : Function<PointOfInterestEntity, Result<PointOfInterestEntity>> {
    override fun apply(it: PointOfInterestEntity): Result<PointOfInterestEntity> = Result.success(it)
}

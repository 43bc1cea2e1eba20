/*
 * Wraps a domain point of interest in Result.success, as an RxJava mapping function that never
 * fails.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.domain.model.park.PointOfInterest
import io.reactivex.rxjava3.functions.Function

private object PointOfInterestToResult : Function<PointOfInterest, Result<PointOfInterest>> {
    override fun apply(it: PointOfInterest): Result<PointOfInterest> = Result.success(it)
}

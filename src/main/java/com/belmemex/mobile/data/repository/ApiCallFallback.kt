/*
 * Hands back a stored Single in place of a failed one; its Function from Throwable to SingleSource
 * fits RxJava's onErrorResumeNext.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class ApiCallFallback(private val apiCall: Single<Result<PointOfInterestEntity>>)
    : Function<Throwable, SingleSource<out Result<PointOfInterestEntity>>> {
    /**
     * The Throwable is ignored, so every error resumes with the same apiCall.
     */
    override fun apply(it: Throwable): SingleSource<out Result<PointOfInterestEntity>> = apiCall
}

/*
 * RxJava error-resume function that replaces any upstream failure with a prepared API request for
 * availability index entities.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class AvailabilityApiFallback(
    private val apiCall: Single<Result<List<AvailabilityIndexEntity>>>
) : Function<
    Throwable,
    SingleSource<out Result<List<AvailabilityIndexEntity>>>
    > {
    /**
     * The throwable is ignored, so every error type resumes with the same apiCall.
     */
    override fun apply(
        it: Throwable
    ): SingleSource<
        out Result<List<AvailabilityIndexEntity>>
        > = apiCall
}

/*
 * Wraps a list of availability index entities in a successful Result, shaped as an RxJava mapping
 * function.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity
import io.reactivex.rxjava3.functions.Function

private object AvailabilityEntitiesToResult : Function<List<AvailabilityIndexEntity>, Result<List<AvailabilityIndexEntity>>> {
    /**
     * The list is passed through as is, even when empty.
     */
    override fun apply(it: List<AvailabilityIndexEntity>): Result<List<AvailabilityIndexEntity>> = Result.success(it)
}

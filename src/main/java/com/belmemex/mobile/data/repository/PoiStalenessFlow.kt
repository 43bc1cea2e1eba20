/*
 * Chooses a point-of-interest entity stream from one staleness value, then maps the list inside
 * each Result to domain models. Fresh data without a forced reload is read from the database, and
 * expired data comes from the API alone. Every other case emits the database result followed by
 * the API result. The forceReload flag and cacheKey are passed through to the API call.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.domain.common.mapResult
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.v2.ParkId
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

internal class PoiStalenessFlow(
    private val forceReload: Boolean,
    private val repository: DefaultPointOfInterestRepository,
    private val parkId: ParkId,
    private val cacheKey: String?
) : Function<
    DataStaleness,
    Publisher<out Result<List<PointOfInterest>>>
    > {
    override fun apply(
        staleness: DataStaleness
    ): Publisher<out Result<List<PointOfInterest>>> {
        val entityFlow: Flowable<Result<List<PointOfInterestEntity>>> =
            when {
                // Fresh data with forceReload set misses this branch and falls to else, so it
                // still emits the cached list before the API one.
                staleness.isFresh() && !forceReload -> repository
                    .getAllPointsOfInterestFromDatabase(parkId)
                    .toFlowable()
                staleness.isExpired() -> repository
                    .getAllPointsOfInterestFromApi(parkId, forceReload, cacheKey)
                    .toFlowable()
                else -> {
                    val apiCall: Single<Result<List<PointOfInterestEntity>>> =
                        repository.getAllPointsOfInterestFromApi(parkId, forceReload, cacheKey)
                    // If the database read fails, apiCall takes its place, and concatWith then
                    // subscribes to apiCall again, so the API is requested twice in that case.
                    repository
                        .getAllPointsOfInterestFromDatabase(parkId)
                        .onErrorResumeNext(PointOfInterestApiFallback(apiCall))
                        .concatWith(apiCall)
                }
            }
        return entityFlow
            .mapResult(PointOfInterestEntityListMapping(repository))
    }
}

/*
 * Maps one staleness value for a park's points of interest to the stream to emit. Expired data or
 * a forced reload fetches from the API, clearing the cache first only on expiry. Stale data emits
 * both the API and cached results, and fresh data emits the cache alone.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.v2.ParkId
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

internal class PoiSingleStalenessFlow(
    private val forceReload: Boolean,
    private val repository: DefaultPointOfInterestRepository,
    private val parkId: String
) : Function<
    DataStaleness,
    Publisher<out Resource<List<PointOfInterest>>>
    > {
    override fun apply(
        staleness: DataStaleness
    ): Publisher<out Resource<List<PointOfInterest>>> =
        when {
            // Example: forceReload true on unexpired data calls the API but leaves the cached
            // rows.
            staleness.isExpired() || forceReload -> {
                if (staleness.isExpired()) {
                    repository
                        .pointOfInterestDao
                        .deleteAll(parkId)
                }
                repository
                    .getAllPointsOfInterestFromApi(ParkId(parkId))
                    .toFlowable()
            }
            staleness.isStale() -> {
                // Both singles are subscribed at once, and the output order follows completion. An
                // error from either is delayed until the other completes.
                Single.mergeDelayError(
                    repository.getAllPointsOfInterestFromApi(ParkId(parkId)),
                    repository.getAllPointsOfInterestFromDatabase(
                        parkId = ParkId(parkId),
                        stale = true
                    )
                )
            }
            else -> {
                repository
                    .getAllPointsOfInterestFromDatabase(ParkId(parkId), stale = false)
                    .toFlowable()
            }
        }
}

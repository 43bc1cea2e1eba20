/*
 * Maps one staleness value for a park's points of interest to the stream to emit for a given date.
 * Expired data or a forced reload fetches from the API, and the cache is cleared first only when
 * the data has expired. Stale data emits both the API result and the cached result, and fresh data
 * emits only the cache.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.v2.ParkId
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

internal class PoiForDateStalenessFlow(
    private val forceReload: Boolean,
    private val repository: DefaultPointOfInterestRepository,
    private val parkId: String,
    private val date: String
) : Function<
    DataStaleness,
    Publisher<out Resource<List<PointOfInterest>>>
    > {
    override fun apply(
        staleness: DataStaleness
    ): Publisher<out Resource<List<PointOfInterest>>> =
        when {
            // Example: isExpired false with forceReload true skips deleteAll but still calls the
            // API with the date.
            staleness.isExpired() || forceReload -> {
                if (staleness.isExpired()) {
                    repository
                        .pointOfInterestDao
                        .deleteAll(parkId)
                }
                repository
                    .getAllPointsOfInterestFromApi(ParkId(parkId), date)
                    .toFlowable()
            }
            staleness.isStale() -> {
                // mergeDelayError subscribes to both singles at once, so results arrive in
                // whichever order they finish, and an error from one is held back until the other
                // completes.
                Single.mergeDelayError(
                    repository.getAllPointsOfInterestFromApi(ParkId(parkId), date),
                    repository.getAllPointsOfInterestFromDatabase(
                        parkId = ParkId(parkId),
                        stale = true
                    )
                )
            }
            else -> {
                // emit fresh database data
                repository
                    .getAllPointsOfInterestFromDatabase(ParkId(parkId), stale = false)
                    .toFlowable()
            }
        }
}

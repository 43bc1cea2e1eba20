/*
 * Picks which repository stream to return for a park from the staleness of its points of interest
 * and of their availability. Point-of-interest staleness decides first: expired or a forced reload
 * fetches both from the API, and stale fetches both with forceReload set. Only when points of
 * interest are fresh is availability staleness checked, to choose between refetching availability
 * over cached points and reading both from the database.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.v2.ParkId
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

internal class PoiPairStalenessFlow(
    private val forceReload: Boolean,
    private val repository: DefaultPointOfInterestRepository,
    private val parkId: String
) : Function<
    Pair<DataStaleness, DataStaleness>,
    Publisher<out Resource<List<PointOfInterest>>>
    > {
    override fun apply(
        it: Pair<DataStaleness, DataStaleness>
    ): Publisher<out Resource<List<PointOfInterest>>> {
        val (poiStaleness, availabilityStaleness) = it
        return when {
            // A forced reload on data that has not expired goes to the API without the deletes.
            poiStaleness.isExpired() || forceReload -> {
                // Kick off expiration when appropriate.
                if (poiStaleness.isExpired()) {
                    // Both DAO deletes are called inside apply, before the API stream is built, so
                    // expired points and their availability are cleared together.
                    repository.pointOfInterestDao.deleteAll(parkId)
                    repository.poiAvailabilityDao.deleteParkAvailability(parkId)
                }
                repository.getAllPointsOfInterestAndAvailabilityFromApi(
                    parkId = ParkId(parkId)
                )
            }
            poiStaleness.isStale() -> repository.getAllPointsOfInterestAndAvailabilityFromApi(
                parkId = ParkId(parkId),
                forceReload = true
            )
            else -> {
                // Nothing is expired, nothing is stale. Test for inner staleness.
                when {
                    // Points of interest are read from the database while availability is
                    // refetched. The stale branch differs only by forceReload = true.
                    availabilityStaleness.isExpired() -> repository
                        .getAllPointsOfInterestFromDatabaseAndAvailabilityFromApi(ParkId(parkId))
                    availabilityStaleness.isStale() -> repository
                        .getAllPointsOfInterestFromDatabaseAndAvailabilityFromApi(
                            parkId = ParkId(parkId),
                            forceReload = true
                        )
                    // Both data sources fresh. Grab from cache.
                    else -> {
                        repository
                            .getAllPointsOfInterestAndAvailabilityFromDatabase(parkId = ParkId(parkId))
                            .toFlowable()
                    }
                }
            }
        }
    }
}

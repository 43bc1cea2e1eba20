/*
 * Picks which repository stream to return for one park and date, given the staleness of points of
 * interest and of their availability. Point-of-interest staleness decides first: expired or a
 * forced reload fetches both from the API, and stale fetches both with forceReload set. Only when
 * points of interest are fresh is availability staleness checked, to choose between refetching
 * availability over cached points and reading both from the database. The parkId string is wrapped
 * in a ParkId for each call.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.v2.ParkId
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

internal class PoiForDatePairFlow(
    private val forceReload: Boolean,
    private val repository: DefaultPointOfInterestRepository,
    private val parkId: String,
    private val date: String
) : Function<
    Pair<DataStaleness, DataStaleness>,
    Publisher<out Resource<List<PointOfInterest>>>
    > {
    override fun apply(
        it: Pair<DataStaleness, DataStaleness>
    ): Publisher<out Resource<List<PointOfInterest>>> {
        val (poiStaleness: DataStaleness, availabilityStaleness: DataStaleness) = it
        return when {
            // A forced reload on data that has not expired still goes to the API, but it skips the
            // deletes, so cached rows stay in place.
            poiStaleness.isExpired() || forceReload -> {
                // Kick off expiration when appropriate.
                if (poiStaleness.isExpired()) {
                    // Both the points of interest and the park's availability are cleared inside
                    // apply, before the API stream is built.
                    repository.pointOfInterestDao.deleteAll(parkId)
                    repository.poiAvailabilityDao.deleteParkAvailability(parkId)
                }
                repository.getAllPointsOfInterestAndAvailabilityFromApi(
                    parkId = ParkId(parkId),
                    date = date
                )
            }
            poiStaleness.isStale() -> repository
                .getAllPointsOfInterestAndAvailabilityFromApi(
                    parkId = ParkId(parkId),
                    forceReload = true,
                    date = date
                )
            else -> {
                // Nothing is expired, nothing is stale. Test for inner staleness.
                when {
                    // Points of interest come from the database and availability from the API. The
                    // stale branch below differs only by passing forceReload = true.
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

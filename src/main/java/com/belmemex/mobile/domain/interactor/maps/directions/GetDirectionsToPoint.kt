/*
 * Fetches a navigation route between two coordinates by handing the origin point, the destination
 * point and the mapboxKey string to the directions repository, which returns it as one Single.
 */
package com.belmemex.mobile.domain.interactor.maps.directions

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.model.directions.NavigationRoute
import com.belmemex.mobile.domain.repository.DirectionsRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetDirectionsToPoint @Inject constructor(
    private val repository: DirectionsRepository
) : SingleUseCase<GetDirectionsToPoint.Params, NavigationRoute>() {

    /**
     * Arguments are passed by position in the order origin latitude, origin longitude, destination
     * latitude, destination longitude, key, so they must match getRoute's order; swapping two
     * Doubles still compiles.
     */
    override fun execute(params: Params): Single<NavigationRoute> =
        repository.getRoute(
            params.originLatitude,
            params.originLongitude,
            params.destinationLatitude,
            params.destinationLongitude,
            params.mapboxKey
        )

    data class Params(
        val originLatitude: Double,
        val originLongitude: Double,
        val destinationLatitude: Double,
        val destinationLongitude: Double,
        val mapboxKey: String
    )
}

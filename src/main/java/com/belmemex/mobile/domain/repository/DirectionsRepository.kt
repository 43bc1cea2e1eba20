/*
 * Fetches a route between an origin and a destination point as a Single. The caller must supply
 * mapboxKey with every call.
 */
package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.directions.NavigationRoute
import io.reactivex.rxjava3.core.Single

interface DirectionsRepository {
    fun getRoute(
        originLatitude: Double,
        originLongitude: Double,
        destinationLatitude: Double,
        destinationLongitude: Double,
        mapboxKey: String
    ): Single<NavigationRoute>
}

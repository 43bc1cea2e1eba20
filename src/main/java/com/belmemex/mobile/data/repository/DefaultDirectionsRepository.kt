/*
 * Fetches a route between two points from the directions service and maps the reply to a
 * NavigationRoute.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.mapper.maps.directions.DirectionsResponseMapper
import com.belmemex.mobile.domain.model.directions.NavigationRoute
import com.belmemex.mobile.domain.repository.DirectionsRepository
import com.belmemex.mobile.remote.DirectionsApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class DefaultDirectionsRepository @Inject constructor(
    private val directionsApi: DirectionsApi,
    private val mapper: DirectionsResponseMapper
) : DirectionsRepository {

    /**
     * The API takes each point as one "longitude,latitude" string, the reverse of the parameter
     * order: an origin at latitude 28.4, longitude -81.5 is sent as "-81.5,28.4". Geometry is
     * requested as geojson, and the key goes with every request.
     */
    override fun getRoute(
        originLatitude: Double,
        originLongitude: Double,
        destinationLatitude: Double,
        destinationLongitude: Double,
        mapboxKey: String
    ): Single<NavigationRoute> =
        directionsApi.getRoute(
            "$originLongitude,$originLatitude",
            "$destinationLongitude,$destinationLatitude",
            "geojson",
            mapboxKey
        ).map { mapper.map(it) }
}

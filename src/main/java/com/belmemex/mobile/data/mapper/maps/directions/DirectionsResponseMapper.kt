package com.belmemex.mobile.data.mapper.maps.directions

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.directions.NavigationRoute
import com.belmemex.mobile.domain.model.park.Coordinate
import com.belmemex.mobile.remote.model.directions.DirectionsResponse
import javax.inject.Inject

/**
 * Takes the first (best) route. A response without one is an error, so the caller shows its
 * "no directions" message rather than an empty line.
 */
class DirectionsResponseMapper @Inject constructor() : Mapper<DirectionsResponse, NavigationRoute>() {
    override fun map(t: DirectionsResponse): NavigationRoute {
        val line = t.routes.firstOrNull()?.geometry?.coordinates
        if (line.isNullOrEmpty()) throw IllegalStateException("No route found (${t.code})")
        return NavigationRoute(line.map { Coordinate(latitude = it[1], longitude = it[0]) })
    }
}

package com.belmemex.mobile.remote.model.directions

/**
 * A directions answer: its routes, best first, each with a GeoJSON line of [longitude, latitude]
 * pairs.
 */
data class DirectionsResponse(
    val code: String? = null,
    val routes: List<DirectionsRoute> = emptyList()
)

data class DirectionsRoute(
    val distance: Double? = null,
    val duration: Double? = null,
    val geometry: RouteGeometry? = null
)

data class RouteGeometry(
    val type: String? = null,
    val coordinates: List<List<Double>> = emptyList()
)

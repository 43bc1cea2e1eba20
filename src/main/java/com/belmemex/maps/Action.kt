/*
 * Defines a closed set of actions: data classes carry their inputs (query, route endpoints and
 * key, search text, filter), while the argument-free actions are singleton objects.
 */
package com.belmemex.maps

import com.mapbox.geojson.Point
import com.belmemex.mobile.domain.model.park.MapFilterModel

sealed class Action {
    data class Load(val query: String) : Action()
    data class CalculateRoute(val origin: Point, val destination: Point, val apiKey: String): Action()
    data class SearchPointsOfInterest(val searchString: String): Action()
    data class AddFilter(val filter: MapFilterModel) : Action()
    object RestoreState: Action()
    object GetFilteredPointsOfInterest: Action()
}

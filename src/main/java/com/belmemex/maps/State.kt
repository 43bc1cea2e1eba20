/*
 * States form a sealed hierarchy, so a when over State must handle every subclass to be
 * exhaustive; the data variants carry park details, point lists, route points or a Throwable,
 * while Loading and NoOpState carry nothing.
 */
package com.belmemex.maps

import com.mapbox.geojson.Point
import com.belmemex.mobile.domain.model.park.MapFilterModel
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.PointOfInterest

sealed class State {

    /**
     * Holds the same four fields as Loaded plus a filtered list, and the route, search results and
     * selection default to null when omitted.
     */
    data class DataRestored(
        val parkMapDetails: ParkDetails,
        val initialPoiList: List<PointOfInterest>,
        val initialFilters: List<MapFilterModel>,
        val featureUserId: String,
        val filteredPoiList: List<PointOfInterest>,
        val routePoints: List<Point>? = null,
        val searchResultPoiList: List<PointOfInterest>? = null,
        val selectedPoi: PointOfInterest? = null,
    ) : State()

    object Loading : State()

    data class Loaded(
        val parkMapDetails: ParkDetails,
        val initialPoiList: List<PointOfInterest>,
        val initialFilters: List<MapFilterModel>,
        val featureUserId: String
    ) : State()

    /**
     * These three failure variants differ only by type, and each wraps a Throwable.
     */
    data class FailedToLoadPoi(val exception: Throwable) : State()

    data class ParkDetailsFailure(val exception: Throwable) : State()

    data class RetrieveDataFailed(val exception: Throwable) : State()

    data class RouteRetrieved(val routePoints: List<Point>) : State()

    /**
     * Both fields may be null, and msgRes defaults to null when not given.
     */
    data class RouteRetrievalError(
        val intendedDestination: PointOfInterest?,
        val msgRes: Int? = null
    ) : State()

    data class UpdatedSearchResultsRetrieved(val poiList: List<PointOfInterest>) : State()

    data class UpdatedFilteredPoiListRetrieved(val poiList: List<PointOfInterest>) : State()

    object NoOpState : State()
}

/*
 * MapViewModel turns a stream of Action objects into State objects through model(), sending each
 * action to a handler that returns an Observable<State>. The handlers call the injected
 * interactors and store what they produce: the latest State in currentState, plus POI lists, the
 * route and the selection. restoreCurrentState later rebuilds the screen from these stored values
 * without loading anything again. POIs are shown when they match submittedFilters, either by type
 * or by related POI ID. Several members are internal so that mapper classes such as
 * LoadParkDetailsMapper can call the interactors and write initialPoiList, lastFilteredPois and
 * currentState.
 */
package com.belmemex.maps

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.belmemex.assets.PointOfInterestConfig
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi
import com.belmemex.mobile.domain.interactor.maps.GetFilteredEvents
import com.belmemex.mobile.domain.interactor.maps.GetFilteredPois
import com.belmemex.mobile.domain.interactor.maps.directions.GetDirectionsToPoint
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.MapFilterModel
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.util.ParkUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class MapViewModel @Inject constructor(
    private val getParkDetails: GetParkDetails,
    private val getSelectedParkId: GetSelectedParkId,
    internal val getAllPoi: GetAllPoi,
    internal val getFilteredPois: GetFilteredPois,
    internal val getFilteredEvents: GetFilteredEvents,
    internal val getUniqueUserId: GetUniqueUserId,
    private val getDirectionsToPoint: GetDirectionsToPoint,
    private val getMFOUrl: GetMFOUrl,
    private val webUrlBuilder: WebUrlBuilder
) : ViewModel() {
    /**
     * Set by the search, filter and route handlers and by LoadParkDetailsMapper. Only clearData
     * resets it; restoreCurrentState emits its State without storing it here.
     */
    var currentState: State? = null
        internal set
    /**
     * Only a non-null value makes isCameraInitialized true. clearMapState resets it, and clearData
     * leaves it as it is.
     */
    private var cachedCameraOptions: CameraOptions? = null
    var destinationPoint: Point? = null
        private set
    var currentRoute: List<Point>? = null
        private set
    var selectedPoi: PointOfInterest? = null
        private set
    var selectedPark: ParkDetails? = null
        internal set
    /**
     * Because this is a set, adding the same MapFilterModel again does nothing. submitFilters
     * replaces it entirely, addToFilters grows it, and neither clear method empties it.
     */
    var submittedFilters: Set<MapFilterModel> = mutableSetOf()
        private set
    val isCameraInitialized: Boolean
        get() = cachedCameraOptions != null

    /**
     * Holds the unfiltered result of the last showFilteredPointsOfInterest run. Restore applies
     * the current filters to it, so a filter change made since that fetch still shows up.
     */
    var allPoiList: List<PointOfInterest> = listOf()
    /**
     * Null until a search succeeds, and null again after a search fails.
     */
    var searchResultPoiList: List<PointOfInterest>? = null

    var initialPoiList: List<PointOfInterest> = listOf()
    var lastFilteredPois: List<MapFilterModel> = listOf()

    /**
     * flatMap runs the actions concurrently, so a slow load can emit its states after the states
     * of a later action.
     */
    fun model(): ObservableTransformer<Action, State> {
        return ObservableTransformer { obs ->
            obs.flatMap { action ->
                when (action) {
                    is Action.Load -> load(action.query)
                    is Action.SearchPointsOfInterest -> searchPointsOfInterest(action)
                    is Action.GetFilteredPointsOfInterest -> showFilteredPointsOfInterest()
                    is Action.AddFilter -> addToFilters(action)
                    is Action.CalculateRoute -> obtainRoute(action)
                    is Action.RestoreState -> restoreCurrentState()
                }
            }
        }
    }

    /**
     * Needs selectedPark; without it the stream emits RetrieveDataFailed carrying a plain
     * Exception. The filtered list is recomputed here, but the other lists are returned as they
     * were stored.
     */
    private fun restoreCurrentState(): Observable<State> {
        return selectedPark?.let { park ->
            Observable.just<State>(
                State.DataRestored(
                    parkMapDetails = park,
                    initialPoiList = initialPoiList,
                    initialFilters = lastFilteredPois,
                    featureUserId = getUniqueUserId(),
                    filteredPoiList = allPoiList.filter { poi -> filterPoisByTypeAndId(poi) },
                    routePoints = currentRoute,
                    searchResultPoiList = searchResultPoiList,
                    selectedPoi = selectedPoi
                )
            )
        } ?: Observable.just<State>(State.RetrieveDataFailed(Exception()))
    }

    /**
     * Loading is emitted before the park ID lookup starts. onErrorReturn turns a failure into a
     * State inside the flatMap, so one failed load does not end the outer action stream.
     */
    private fun load(query: String): Observable<State> {
        return getSelectedParkId()
            .toObservable()
            .flatMap(LoadParkIdMapper(this, query))
            .startWithItem(State.Loading)
            .onErrorReturn(LoadErrorMapper)
    }

    internal fun getParkDetailsObservable(selectedParkId: String): Observable<ParkDetails> =
        getParkDetails(selectedParkId)
            .toObservable()
            .map(ParkDetailsMapper(selectedParkId))

    /**
     * Builds the initial filters from the POI types, preceded by the events taking place
     * on the current business date that have related POIs.
     */
    internal fun parseInitialFilters(
        pois: List<PointOfInterest>,
        events: List<ParkEvent>
    ): MutableList<MapFilterModel> {
        // When no POI produces a type filter, event filters are skipped as well and the list stays
        // empty.
        val mapFilters = getInitialFiltersFromPoiList(pois).toMutableList()
        if (mapFilters.isNotEmpty()) {
            val eventsInCurrentDate = mutableListOf<IParkAttraction>()
            for (event in events) {
                // The sequence is lazy, so any() stops parsing occurrences at the first date that
                // matches.
                val eventDate = event.occurrences.asSequence()
                    .map(ParseOccurrenceMapper)
                    .map(ParseOccurrenceDateMapper)
                // Keeps only events with an occurrence on ParkUtils.swoBusinessDate.
                if (eventDate.any { it.isEqual(ParkUtils.swoBusinessDate) }) {
                    val pois = event.relatedPOICollections
                    if (pois.isNotEmpty()) {
                        for (poi in pois) {
                            if (poi.poiIDs.isNotEmpty()) {
                                // break adds the event once, even if several collections have POI
                                // IDs. For example, collections with IDs [], [A], [B] add the
                                // event a single time.
                                eventsInCurrentDate += event
                                break
                            }
                        }
                    }
                }
            }
            // The sorted events are inserted as a block at index 0, so they come before the type
            // filters and keep their sorted order. For example, [T1, T2] plus events E1 and E2
            // gives [E1, E2, T1, T2].
            eventsInCurrentDate.sortedWith(ParseInitialFiltersComparator())
                .map { event -> MapFilterModel(event) }.apply {
                    mapFilters.addAll(0, this)
                }
        }
        return mapFilters
    }

    /**
     * An empty search string uses the empty-query ordering. On success the result is stored both
     * as currentState and as searchResultPoiList.
     */
    private fun searchPointsOfInterest(action: Action.SearchPointsOfInterest): Observable<State> {
        return getSelectedParkId()
            .flatMapSingle { parkId -> getFilteredPois(GetFilteredPois.Params(parkId, action.searchString)) }
            .map<State> { poiModels ->
                State.UpdatedSearchResultsRetrieved(
                    poiModels.sortedWith(
                        if (action.searchString.isEmpty()) SearchEmptyQueryComparator() else SearchQueryComparator(
                            action.searchString
                        )
                    )
                ).also {
                    currentState = it
                    searchResultPoiList = it.poiList
                }
            }
            .doOnError { searchResultPoiList = null }
            .onErrorReturn { State.RetrieveDataFailed(it) }
            .toObservable()
    }

    /**
     * Uses the same type-or-related-ID rule as filterPoisByTypeAndId.
     */
    fun isPointOfInterestInFilters(poi: PointOfInterest) = isTypeInFilters(poi) || isIdInRelated(poi)

    private fun isTypeInFilters(poi: PointOfInterest) = submittedFilters.map { it.type }.contains(poi.type)

    private fun isIdInRelated(poi: PointOfInterest) = submittedFilters.map { it.relatedPoiIds }.flatten()
        .contains(poi.id)

    /**
     * Emits nothing. Shown POIs change only on the next showFilteredPointsOfInterest run or
     * restore.
     */
    fun submitFilters(poiTypeFilters: List<MapFilterModel>) {
        submittedFilters = poiTypeFilters.toMutableSet()
    }

    private fun addToFilters(action: Action.AddFilter): Observable<State> {
        // The callable runs at subscription time, so the set changes only once the returned
        // Observable is subscribed.
        return Observable.fromCallable {
            if (!submittedFilters.contains(action.filter)) {
                submittedFilters += action.filter
            }
        }.flatMap { showFilteredPointsOfInterest() }
    }

    private fun filterPoisByTypeAndId(poi: PointOfInterest): Boolean {
        return submittedFilters.map { it.type }.contains(poi.type) ||
                submittedFilters.flatMap { it.relatedPoiIds }.contains(poi.id)
    }

    /**
     * groupBy keeps the first filter of each type in POI-list order. The groups are then ordered
     * by their position in MAP_FILTERS.
     */
    private fun getInitialFiltersFromPoiList(poiList: List<PointOfInterest>) = poiList
        .asSequence()
        .filter(InitialFilterPredicate)
        .map(InitialFilterMapper)
        .groupBy { it.type }
        .mapNotNull { it.value.firstOrNull() }
        .sortedWith(::sortMapFiltersPOIByType)
        .toList()


    private fun sortMapFiltersPOIByType(a: MapFilterModel, b: MapFilterModel): Int {
        // indexOf returns -1 for a type missing from MAP_FILTERS, so such types sort first. For
        // example, with MAP_FILTERS [X, Y], the types Y, Z, X get indices 1, -1, 0 and sort as Z,
        // X, Y.
        val typeOrderA = PointOfInterestConfig.MAP_FILTERS.indexOf(a.type)
        val typeOrderB = PointOfInterestConfig.MAP_FILTERS.indexOf(b.type)
        return typeOrderA - typeOrderB
    }

    /**
     * Requests availability as well. Each emission from getAllPoi produces its own State.
     */
    private fun showFilteredPointsOfInterest(): Observable<State> = getSelectedParkId()
        .flatMap { parkId -> getAllPoi(parkId, includeAvailability = true, forceReload = false) }
        .map(FilteredPoiResourceMapper)
        .map<State> { poiModels ->
            allPoiList = poiModels
            State.UpdatedFilteredPoiListRetrieved(
                poiList = poiModels.filter { filterPoisByTypeAndId(it) }
            ).also {
                currentState = it
            }
        }
        .onErrorReturn(FilteredPoiErrorMapper)
        .toObservable()


    fun getCommerceUrl(poi: PointOfInterest): String {
        // Returns an empty string when no park is selected.
        return selectedPark?.let {
            webUrlBuilder.buildPoiUrl(it.parkId, poi)
        } ?: ""
    }

    fun getOnlineOrderingUrl(poi: PointOfInterest): String {
        // Returns an empty string when online ordering is disabled for this POI.
        return if (poi.onlineOrderingEnabled) {
            getMFOUrl(poi)
        } else {
            ""
        }
    }

    /**
     * Directions are requested only when the origin lies inside selectedPark. A null park fails
     * the == true check and yields the not-in-park error.
     */
    private fun obtainRoute(action: Action.CalculateRoute): Observable<State> {
        return GetDirectionsToPoint.Params(
            originLatitude = action.origin.latitude(),
            originLongitude = action.origin.longitude(),
            destinationLatitude = action.destination.latitude(),
            destinationLongitude = action.destination.longitude(),
            mapboxKey = action.apiKey
        ).let { params ->
            if (selectedPark?.checkInBounds(action.origin.latitude(), action.origin.longitude()) == true) {
                getDirectionsToPoint(params)
                    .map<State> {
                        State.RouteRetrieved(
                            it.routeCoordinates.map { coordinate ->
                                coordinate.toPoint()
                            }
                        ).also { routeRetrieved ->
                            currentState = routeRetrieved
                            // Stored so that restoreCurrentState can redraw the route. clearRoute
                            // and clearMapState reset it.
                            currentRoute = routeRetrieved.routePoints
                        }
                    }
                    .onErrorReturn { throwable ->
                        State.RouteRetrievalError(
                            selectedPoi,
                            if (throwable is IOException) {
                                // An IOException selects the timeout message; any other error
                                // selects the general one.
                                R.string.map_directions_error_timeout
                            } else {
                                R.string.map_directions_error_general
                            }
                        )
                    }
                    .toObservable()
            } else {
                Observable.just<State>(
                    State.RouteRetrievalError(
                        selectedPoi,
                        R.string.map_directions_error_not_in_park
                    )
                )
            }
        }
    }

    fun cacheCamera(cameraOptions: CameraOptions) {
        this.cachedCameraOptions = cameraOptions
    }

    fun getCachedCamera(): CameraOptions? = cachedCameraOptions

    fun setSelectedPointOfInterest(poi: PointOfInterest?) {
        selectedPoi = poi
    }

    fun setDestination(destination: Point) {
        destinationPoint = destination
    }

    fun clearDestination() {
        destinationPoint = null
    }

    fun clearRoute() {
        currentRoute = null
    }

    /**
     * Resets the loaded data and currentState. Selection, camera, route, destination, selectedPark
     * and filters are kept.
     */
    fun clearData() {
        initialPoiList = emptyList()
        lastFilteredPois = emptyList()
        allPoiList = emptyList()
        searchResultPoiList = null
        currentState = null
    }

    /**
     * Resets the map view's selection, camera, destination and route, and keeps the loaded lists.
     */
    fun clearMapState() {
        selectedPoi = null
        cachedCameraOptions = null
        destinationPoint = null
        currentRoute = null
    }
}

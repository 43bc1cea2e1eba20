package com.belmemex.maps

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class LoadParkDetailsMapper(
    private val viewModel: MapViewModel,
    private val query: String
) : Function<ParkDetails, ObservableSource<out State>> {
    override fun apply(park: ParkDetails): ObservableSource<out State> {
        // zip emits only after both POIs and events arrive. If either fails, the whole load fails.
        // The search reads the stored POIs: loading them first stores them on a first visit (a
        // failed load leaves the stored ones).
        val pois = viewModel.getAllPoi(park.parkId, includeAvailability = false, forceReload = false)
            .filter { it.status != Resource.Status.LOADING }
            .firstOrError().ignoreElement().onErrorComplete()
            .andThen(viewModel.getFilteredPois(park.parkId, ""))
        return Single.zip(
            pois,
            viewModel.getFilteredEvents(park.parkId, query)
        ) { poiList: List<PointOfInterest>,
            events: List<ParkEvent> ->
            viewModel.initialPoiList = poiList.sortedWith(LoadPoiOrderComparator())
            // Filters are built from the unsorted list, which is fine because parseInitialFilters
            // applies its own ordering.
            val initialFilters = viewModel.parseInitialFilters(poiList, events)
            viewModel.lastFilteredPois = initialFilters
            State.Loaded(
                parkMapDetails = park,
                initialFilters = initialFilters,
                initialPoiList = viewModel.initialPoiList,
                featureUserId = viewModel.getUniqueUserId()
            ).also {
                viewModel.currentState = it
            }
        }.toObservable()
    }
}

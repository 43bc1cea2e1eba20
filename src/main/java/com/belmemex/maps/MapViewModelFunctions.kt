package com.belmemex.maps

import com.belmemex.assets.PointOfInterestConfig
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.MapFilterModel
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkEventOccurrence
import com.belmemex.mobile.domain.model.park.PointOfInterest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Loads the selected park's details, keeps them as the view model's selected park, then loads its
 * POIs and events. Only the first details that arrive are used, so a later cache refresh does not
 * load the map a second time.
 */
class LoadParkIdMapper(
    private val viewModel: MapViewModel,
    private val query: String
) : Function<String, ObservableSource<out State>> {
    override fun apply(parkId: String): ObservableSource<out State> =
        viewModel.getParkDetailsObservable(parkId)
            .take(1)
            .doOnNext { viewModel.selectedPark = it }
            .flatMap(LoadParkDetailsMapper(viewModel, query))
}

object LoadErrorMapper : Function<Throwable, State> {
    override fun apply(throwable: Throwable): State = State.ParkDetailsFailure(throwable)
}

/**
 * A resource without details (an error, or a load that has nothing yet) fails the load.
 */
class ParkDetailsMapper(private val parkId: String) : Function<Resource<ParkDetails>, ParkDetails> {
    override fun apply(resource: Resource<ParkDetails>): ParkDetails =
        resource.data ?: throw IllegalStateException(
            resource.errorMessage ?: "No details for park $parkId"
        )
}

object ParseOccurrenceMapper : (ParkEventOccurrence) -> LocalDateTime {
    override fun invoke(occurrence: ParkEventOccurrence): LocalDateTime = occurrence.startDate
}

object ParseOccurrenceDateMapper : (LocalDateTime) -> LocalDate {
    override fun invoke(dateTime: LocalDateTime): LocalDate = dateTime.toLocalDate()
}

/** Event filters in name order. */
class ParseInitialFiltersComparator : Comparator<IParkAttraction> {
    override fun compare(a: IParkAttraction, b: IParkAttraction): Int =
        String.CASE_INSENSITIVE_ORDER.compare(a.name, b.name)
}

/** With no query, results are in name order. */
class SearchEmptyQueryComparator : Comparator<PointOfInterest> {
    override fun compare(a: PointOfInterest, b: PointOfInterest): Int =
        String.CASE_INSENSITIVE_ORDER.compare(a.name, b.name)
}

/**
 * Names that start with the query come first, then those where it appears earlier, then name
 * order.
 */
class SearchQueryComparator(private val query: String) : Comparator<PointOfInterest> {
    private fun rank(poi: PointOfInterest): Int =
        poi.name.indexOf(query, ignoreCase = true).let { if (it < 0) Int.MAX_VALUE else it }

    override fun compare(a: PointOfInterest, b: PointOfInterest): Int =
        compareValuesBy(a, b, ::rank).takeIf { it != 0 }
            ?: String.CASE_INSENSITIVE_ORDER.compare(a.name, b.name)
}

/** The initial POI list, in name order. */
class LoadPoiOrderComparator : Comparator<PointOfInterest> {
    override fun compare(a: PointOfInterest, b: PointOfInterest): Int =
        String.CASE_INSENSITIVE_ORDER.compare(a.name, b.name)
}

/** Only the types the map filters on get a filter chip. */
object InitialFilterPredicate : (PointOfInterest) -> Boolean {
    override fun invoke(poi: PointOfInterest): Boolean = poi.type in PointOfInterestConfig.MAP_FILTERS
}

object InitialFilterMapper : (PointOfInterest) -> MapFilterModel {
    override fun invoke(poi: PointOfInterest): MapFilterModel = MapFilterModel(poi)
}

/**
 * The POIs a resource holds; an error without data fails, so the error state is shown.
 */
object FilteredPoiResourceMapper : Function<Resource<List<PointOfInterest>>, List<PointOfInterest>> {
    override fun apply(resource: Resource<List<PointOfInterest>>): List<PointOfInterest> =
        resource.data ?: if (resource.status == Resource.Status.ERROR) {
            throw IllegalStateException(resource.errorMessage ?: "Points of interest could not be loaded")
        } else {
            emptyList()
        }
}

object FilteredPoiErrorMapper : Function<Throwable, State> {
    override fun apply(throwable: Throwable): State = State.FailedToLoadPoi(throwable)
}

/*
 * Turns guide-screen actions into screen states for a park's event and point-of-interest lists.
 * Each action starts one reactive chain that reads the user's selected park id, calls a domain use
 * case and reduces its output to a success, empty or failed state. getByPoiType keeps the filtered
 * point-of-interest list in pointsOfInterest. getAvailabilities later merges live wait times or
 * showtimes into that kept list, so it relies on a GetByPoiType having finished first. All chains
 * run on the io scheduler and deliver states on the Android main thread.
 */
package com.belmemex.mobile.guide.list

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import com.belmemex.mobile.core.R
import com.belmemex.mobile.domain.common.flatMapResult
import com.belmemex.mobile.domain.common.handleException
import com.belmemex.mobile.domain.common.mapResult
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi
import com.belmemex.mobile.domain.interactor.maps.poi.GetAvailabilityForAllPois
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId
import com.belmemex.mobile.domain.interactor.parks.GetV2ParkDetails
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningInNextThirtyDays
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningToday
import com.belmemex.mobile.domain.interactor.parks.events.GetFeaturedEvents
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents
import com.belmemex.mobile.domain.interactor.parks.time.GetTodayInZone
import com.belmemex.mobile.domain.model.park.AttractionWaitTime
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.ShowAvailability
import com.belmemex.mobile.domain.model.park.ShowTime
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityStatus
import com.belmemex.mobile.guide.model.GuideCategory
import com.belmemex.mobile.guide.model.TimeBasedEventCarousel
import com.belmemex.mobile.util.ParkEventType
import com.belmemex.mobile.util.PointOfInterestType
import com.belmemex.mobile.wrappers.reporting.SWLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDateTime
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class CategoryListViewModel @Inject constructor(
    private val getSelectedParkId: GetUsersParkId,
    private val getUniqueUserId: GetUniqueUserId,
    private val getAvailabilityForAllPois: GetAvailabilityForAllPois,
    private val getFeaturedEvents: GetFeaturedEvents,
    private val getEventsHappeningToday: GetEventsHappeningToday,
    private val getEventsHappeningInNextThirtyDays: GetEventsHappeningInNextThirtyDays,
    private val getParkEvents: GetParkEvents,
    private val getAllPoi: GetAllPoi,
    private val swLogger: SWLogger,
    private val getV2ParkDetails: GetV2ParkDetails,
    private val getTodayInZone: GetTodayInZone,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    var category: GuideCategory<IParkAttraction>? = null
        private set

    var park: ParkDetails? = null
        private set

    /**
     * Set only by getByPoiType and read with !! in getAvailabilities, so a GetAvailabilities sent
     * before any successful GetByPoiType fails inside the mapping step.
     */
    private var pointsOfInterest: List<PointOfInterest>? = null

    /**
     * flatMap lets several requests run at once, so states arrive in completion order, not in
     * action order. Most per-action chains turn their errors into failed states. Errors that
     * escape them end the whole stream after doOnError logs them, for example an exception from
     * getSelectedParkId, which each method calls eagerly.
     */
    fun model() = ObservableTransformer<Action, State> { actions ->
        actions
            .flatMap {
                // The when has no else branch, so adding a new Action subtype stops compiling
                // until it is mapped here.
                when (it) {
                    Action.FetchFeatureFlagUser -> getFeatureFlagUser()
                    Action.GetFeaturedComponents -> getFeaturedComponents()
                    Action.GetHappeningToday -> getEventsHappeningToday()
                    Action.GetHappeningThisMonth -> getEventsHappeningThisMonth()
                    is Action.GetAllEvents -> getAllEvents(it)
                    is Action.GetByPoiType -> getByPoiType(it)
                    is Action.GetAvailabilities -> getAvailabilities(it)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .doOnError {
                // Falls back to localizedMessage when the throwable has no message.
                swLogger.logError("Reducer error: ${it.message ?: it.localizedMessage}", swLogger)
                swLogger.record(it, swLogger)
            }
    }

    /**
     * Sorts events by their earliest occurrence start. Events with no occurrences give a null key,
     * and sortedBy puts nulls first. Example: events starting at 10:00, none and 09:00 come out as
     * none, 09:00, 10:00. An empty result gives FeaturedComponentsEmpty, and any error gives
     * FeaturedComponentsFailed.
     */
    @VisibleForTesting
    internal fun getFeaturedComponents(): Observable<State> =
        Flowable.just(getSelectedParkId())
            .flatMap { selectedParkId ->
                getFeaturedEvents(GetFeaturedEvents.Params(parkId = selectedParkId.toString()))
                    .map { resource ->
                        if (resource.any()) {
                            val sortedEvents = resource.sortedBy { event ->
                                event.occurrences.minByOrNull { o -> o.startDate }?.startDate
                            }
                            State.FeaturedComponentsLoaded(sortedEvents)
                        } else {
                            State.FeaturedComponentsEmpty
                        }
                    }
            }
            .onErrorReturn { State.FeaturedComponentsFailed }
            .toObservable()

    /**
     * Same shape as getFeaturedComponents but keeps the use case's order: a non-empty list is
     * wrapped in a carousel, an empty one gives HappeningTodayEmpty.
     */
    @VisibleForTesting
    internal fun getEventsHappeningToday(): Observable<State> =
        Flowable.just(getSelectedParkId())
            .flatMap { selectedParkId ->
                getEventsHappeningToday(GetEventsHappeningToday.Params(selectedParkId.toString()))
                    .map { resource ->
                        if (resource.any()) {
                            State.HappeningTodayLoaded(TimeBasedEventCarousel(resource))
                        } else {
                            State.HappeningTodayEmpty
                        }
                    }
            }
            .onErrorReturn { State.HappeningTodayFailed }
            .toObservable()

    /**
     * The use case takes the park id string directly rather than a Params object. The result maps
     * to loaded, empty or failed like the today carousel.
     */
    @VisibleForTesting
    internal fun getEventsHappeningThisMonth(): Observable<State> =
        Flowable.just(getSelectedParkId())
            .flatMap { selectedParkId ->
                getEventsHappeningInNextThirtyDays(selectedParkId.toString())
                    .map { resource ->
                        if (resource.any()) {
                            State.HappeningThisMonthLoaded(TimeBasedEventCarousel(resource))
                        } else {
                            State.HappeningThisMonthEmpty
                        }
                    }
            }
            .onErrorReturn { State.HappeningThisMonthFailed }
            .toObservable()

    /**
     * getUniqueUserId runs when this method is called, not on subscription. This chain has no
     * error mapping, so a failure there reaches the doOnError in model.
     */
    @VisibleForTesting
    internal fun getFeatureFlagUser(): Observable<State> = Observable
        .just<State>(State.FeatureUserObtained(getUniqueUserId()))

    /**
     * Drops events whose isOver is true, then sorts the rest by earliest occurrence start. toSet
     * keeps that order and removes events that are equal. Any error becomes AllEventsFailed.
     */
    @VisibleForTesting
    internal fun getAllEvents(action: Action.GetAllEvents): Observable<State> {
        return Observable.just(getSelectedParkId())
            .flatMap { selectedParkId ->
                getParkEvents(GetParkEvents.Params(selectedParkId.toString(), action.forceRefresh))
                    .subscribeOn(Schedulers.io())
                    .toObservable()
                    .map {
                        val sorted = it.filter { !it.isOver }
                            .sortedBy { it.occurrences.minByOrNull { o -> o.startDate }?.startDate }
                            .toSet()

                        // Events are grouped under ParkEventType.DEFAULT rather than a per-type
                        // category.
                        GuideCategory(sorted, ParkEventType.DEFAULT, ParkEvent::class)
                    }
            }
            .flatMap {
                Observable.just<State>(State.CategorySet(it))
            }
            .onErrorResumeNext { _: Throwable -> Observable.just(State.AllEventsFailed) }
    }

    @VisibleForTesting
    internal fun getByPoiType(action: Action.GetByPoiType): Observable<State> {
        // Resolved up front so the error branch can use it when the throwable has no message.
        val defaultError = context.getString(R.string.poi_fetch_default_error)
        val poiType = action.poiType
        val forceRefresh = action.forceRefresh
        return Flowable.just(getSelectedParkId())
            .flatMap { selectedParkId ->
                getAllPoi.execute(GetAllPoi.Params(selectedParkId, true, forceRefresh, null))
            }
            .map {
                // A response with null data becomes an empty list, so it yields an empty category
                // instead of a failure.
                it.data ?: listOf()
            }
            .map { poiList: List<PointOfInterest> ->
                poiList
                    .filterNot { poi ->
                        poi.isShowlessShow()
                    }
                    .filter { poi ->
                        (poiType == PointOfInterestType.MFO && poi.isMFO) || poi.type == poiType
                    }
                    .sortedBy { it.nextTime }
            }
            .map { interests: List<PointOfInterest> ->
                pointsOfInterest = interests
                // Caches the filtered, sorted list so getAvailabilities can enrich the same items.
                // The set keeps the nextTime order.
                GuideCategory(interests.toSet(), poiType, PointOfInterest::class, poiType.type)
            }
            .map<State> { category ->
                State.GetPoisSuccess(category, forceRefresh)
            }
            .onErrorReturn {
                // Uses the throwable's message when present, otherwise the localized default
                // string.
                State.GetPoisFailed(it.message ?: defaultError)
            }
            .toObservable()
    }

    /**
     * True only for shows, meet-and-greets and presentations with null or empty showtimes, so
     * other types are never dropped. Example: a SHOWS item whose availability is null counts as
     * showless and is filtered out.
     */
    private fun PointOfInterest.isShowlessShow(): Boolean =
        (type == PointOfInterestType.SHOWS ||
            type == PointOfInterestType.MEET_AND_GREET ||
            type == PointOfInterestType.PRESENTATIONS) &&
            availability?.showAvailability?.showTimes.isNullOrEmpty()

    /**
     * Loads park details to get the park's time zone, computes today in that zone and fetches
     * availabilities for every point of interest. It then groups them by lowercased item id and
     * merges them into the cached pointsOfInterest. Items with no matching availability pass
     * through unchanged.
     */
    @VisibleForTesting
    internal fun getAvailabilities(action: Action.GetAvailabilities): Observable<State> {
        val defaultError = context.getString(R.string.availability_fetch_default_error)
        val forceRefresh = action.forceRefresh
        return Flowable.just(getSelectedParkId())
            .flatMap { selectedParkId ->
                getV2ParkDetails(selectedParkId, forceRefresh)
            }
            .subscribeOn(Schedulers.io())
            .flatMapResult { park ->
                val zonedTime = getTodayInZone(park.timeZone)
                // Passing park.id and the zoned date ties the availability query to the park's
                // local day, not the device's.
                getAvailabilityForAllPois(park.id, zonedTime, forceRefresh)
            }
            .mapResult { availabilities ->
                availabilities.groupBy { it.itemId.lowercase() }
            }
            .mapResult { availabilitiesById: Map<String, List<AvailabilityIndex>> ->
                pointsOfInterest!!
                    .map { interest: PointOfInterest ->
                        val id = interest.id.lowercase(Locale.ROOT)
                        // Rides use only the first entry for the id, while other types use every
                        // entry.
                        val availability = availabilitiesById[id]?.firstOrNull()

                        when {
                            // No entry for the id leaves the point of interest exactly as cached.
                            availability == null || availabilitiesById[id] == null -> interest
                            interest.type == PointOfInterestType.RIDES -> {
                                // An Open ride gets an empty status, so only non-open rides carry
                                // an explanation text. That value fills both status fields below.
                                val status = if (availability.status == AvailabilityStatus.Open) {
                                    ""
                                } else {
                                    availability.statusExplanation
                                }
                                // -1 when the ride reports no wait time
                                val attractionAvailability = AttractionWaitTime(
                                    availability.waitTime ?: -1,
                                    status,
                                    status,
                                    interest.name,
                                    LocalDateTime.now(),
                                )
                                // The new PoiAvailability replaces the old one, so a ride ends up
                                // with no showAvailability.
                                interest.copy(
                                    availability = PoiAvailability(
                                        itemId = id,
                                        attractionAvailability = attractionAvailability,
                                        showAvailability = null
                                    )
                                )
                            }
                            else -> {
                                // Each availability entry becomes one ShowTime. Example: three
                                // entries for id "abc" give a show with three start/end pairs.
                                val showAvailability = ShowAvailability(
                                    availabilitiesById[id]!!.map {
                                        ShowTime(
                                            startTime = it.availableFrom.toLocalDateTime(),
                                            endTime = it.availableTo.toLocalDateTime(),
                                        )
                                    }
                                )
                                interest.copy(
                                    availability = PoiAvailability(
                                        itemId = id,
                                        attractionAvailability = null,
                                        showAvailability = showAvailability
                                    )
                                )
                            }
                        }
                    }
            }
            .handleException {
                // The lambda logs the message and full stack trace, then returns an exception
                // carrying only the default text.
                swLogger.logError(it.message ?: defaultError)
                swLogger.logError(it.stackTraceToString())
                Exception(defaultError)
            }
            .map<State> { pois -> State.GetAvailabilitiesSuccess(pois) }
            .onErrorReturn {
                // Any error that reaches here becomes GetAvailabilitiesFailed, using the error's
                // message or the default text.
                State.GetAvailabilitiesFailed(it.message ?: defaultError)
            }
            .toObservable()
    }
}

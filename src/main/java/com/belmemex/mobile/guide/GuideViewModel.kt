/*
 * Turns a stream of Actions into States for the park guide screen: the park list and the user's
 * park, park details, points of interest and events merged into guide categories, promotional
 * messages, the cart count and the login state. model() hands each incoming action to a
 * ModelFunction built with this view model, which calls the internal methods below. Those methods
 * share mutable fields, chiefly currentParkId, brandParks, mergedCategories and allEvents, and a
 * change of park clears the cached guide data. Order matters: submitPark can only resolve a park
 * after loadParkListWithSelection has stored brandParks, and getFullEventCategory only returns
 * data after getPOIAndEvents has delivered events.
 */
package com.belmemex.mobile.guide

import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmemex.assets.PointOfInterestConfig
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.data.mapper.park.ParkHoursGuideHeaderMapper
import com.belmemex.mobile.domain.common.handleException
import com.belmemex.mobile.domain.interactor.analytics.SwrveIdentifyUser
import com.belmemex.mobile.domain.interactor.ecomm.StreamCartItemCount
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi
import com.belmemex.mobile.domain.interactor.parks.GetBrandDetails
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionClicked
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionSeen
import com.belmemex.mobile.domain.interactor.promotions.RefreshPromotionalMessages
import com.belmemex.mobile.domain.interactor.promotions.StreamPromotionalMessages
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl
import com.belmemex.mobile.domain.model.park.GuideHeaderMapRequest
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.model.v2.V2ParkIndex
import com.belmemex.mobile.guide.model.GuideCategory
import com.belmemex.mobile.util.ParkEventType
import com.belmemex.mobile.util.PointOfInterestType
import com.belmemex.mobile.wrappers.flags.impl.bool.MobileFoodOrderingFeatureFlag
import com.belmemex.mobile.wrappers.reporting.SWLogger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.TimeZone

import javax.inject.Inject

class GuideViewModel @Inject constructor(
    private val getBrandDetails: GetBrandDetails,
    private val getParkDetails: GetParkDetails,
    private val getAllPoi: GetAllPoi,
    private val getParkEvents: GetParkEvents,
    private val submitParkSelection: SubmitParkSelection,
    private val getSelectedParkId: GetUsersParkId,
    private val refreshPromotionalMessages: RefreshPromotionalMessages,
    private val streamPromotionalMessages: StreamPromotionalMessages,
    private val recordPromotionSeen: RecordPromotionSeen,
    private val recordPromotionClicked: RecordPromotionClicked,
    private val streamCartItemCount: StreamCartItemCount,
    private val getLoggedInState: DetermineLoggedInState,
    private val getMFOUrl: GetMFOUrl,
    private val mobileFoodOrderFeatureFlag: MobileFoodOrderingFeatureFlag,
    private val guideHeaderDataMapper: ParkHoursGuideHeaderMapper,
    private val swrveIdentifyUser: SwrveIdentifyUser,
    internal val swLogger: SWLogger,
    private val webUrlBuilder: WebUrlBuilder,
) : ViewModel() {
    /**
     * Written by getParkDetails; its time zone is used when ordering shows by their next start
     * time.
     */
    private var currentParkDetails: ParkDetails? = null
    /**
     * Stays false until refreshLoggedInCartState runs, and is sent along with every cart state.
     */
    private var userLoggedIn: Boolean = false
    /**
     * Last value from getCart; null before the first emission or when the cart stream sends an
     * empty Optional.
     */
    private var cartCount: Int? = null

    /**
     * Set on the first combined category emission and not reset by clearGuideState.
     */
    var isCategoriesLoaded = false
    /**
     * Set after a successful brand load or a park submit; the takeWhile checks in getPOIAndEvents
     * and both URL builders read it.
     */
    var currentParkId: ParkId? = null
        private set
    /**
     * Filled by loadParkListWithSelection; while null, every submitPark call fails.
     */
    var brandParks: List<V2ParkIndex>? = null
        private set

    var mergedCategories: List<GuideCategory<IParkAttraction>>? = null
        private set
    /**
     * Raw event list from the latest events emission, kept so getFullEventCategory can rebuild an
     * unlimited category later.
     */
    private var allEvents: List<ParkEvent>? = null

    /**
     * doOnError only logs and records the failure, so the error still ends the whole state stream
     * afterwards.
     */
    fun model(): ObservableTransformer<Action, State> = ObservableTransformer { actions ->
        actions.flatMap(ModelFunction(this))
            .doOnError { e ->
                swLogger.logError("Reducer error: ${e.message ?: e.localizedMessage}")
                swLogger.record(e)
            }
    }

    /**
     * Compares the stored park with the user's saved park id and drops cached guide data before
     * loading when they differ or nothing is stored yet.
     */
    internal fun loadParkListWithSelection(): Observable<State> {
        val selectedParkId = getSelectedParkId()

        if (currentParkId == null || currentParkId != selectedParkId) {
            clearGuideState()
        }

        // Fetch brand details with the list of parks
        return getBrandDetails
            .execute(forceReload = false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .handleException { e ->
                swLogger.logError(e.message ?: "")
                swLogger.logError(e.stackTraceToString())
                FirebaseCrashlytics.getInstance()
                    .log("Error loading park with selection: $e")
                Exception("Failed to get list of parks, please try again")
            }
            .doOnSuccess { brandDetails ->
                currentParkId = selectedParkId
                // These fields are set before the next map step. If the saved id is missing from
                // the list, first throws there and onErrorReturn yields ParkSelectionFailed, yet
                // currentParkId and brandParks stay updated.
                brandParks = brandDetails.parks
            }
            .map<State> { brandDetails ->
                State.ParkListAndSelectionLoaded(
                    brandDetails.parks,
                    brandDetails.parks.first { it.id == selectedParkId },
                )
            }
            .onErrorReturn { State.ParkSelectionFailed() }
            .toObservable()
    }

    /**
     * An id not found in brandParks, or a list not yet loaded, returns ParkSelectionFailed at once
     * without calling submitParkSelection.
     */
    internal fun submitPark(action: Action.SelectPark): Observable<State> =
        getParkForId(action.parkId)
            ?.let { v2ParkIndex ->

                // Clear guide data when parkId is changing
                if (currentParkId == null || currentParkId != action.parkId) {
                    clearGuideState()
                }

                // Set before submitParkSelection completes, so running guide streams for the old
                // park stop even when the submit later fails.
                currentParkId = action.parkId
                submitParkSelection.execute(action.parkId)
                    .toSingleDefault<State>(State.ParkSelected(v2ParkIndex))
                    .onErrorReturn { State.ParkSelectionFailed() }
                    .toObservable()
            }
            ?: Observable.just(State.ParkSelectionFailed())

    /**
     * Returns null when brandParks has not been loaded or holds no park with this id.
     */
    private fun getParkForId(parkId: ParkId) =
        brandParks
            ?.firstOrNull { it.id == parkId }

    /**
     * Caches the loaded details and attaches a guide header built from them; null data passes
     * straight through as ParkDetailsLoaded(null).
     */
    internal fun getParkDetails(action: Action.GetParkDetails): Observable<State> =
        getParkDetails.execute(GetParkDetails.Params(action.parkId.toString(), action.forceReload))
            .map<State> { resource ->
                currentParkDetails = resource.data
                currentParkDetails
                    ?.apply {
                        // Runs only for non-null details, because apply sits behind a safe call.
                        guideHeader = guideHeaderDataMapper
                            .map(GuideHeaderMapRequest(currentParkDetails))
                    }

                State.ParkDetailsLoaded(currentParkDetails)
            }
            .onErrorReturn(ParkDetailsErrorHandler)
            .toObservable()

    /**
     * combineLatest waits for one list from each side before building categories, then builds
     * them again when either side sends a newer list (the POIs come first empty while loading).
     * Each side has its own onErrorReturn, so one failing source does not stop the other.
     */
    internal fun getPOIAndEvents(action: Action.GetPOIAndEvents): Observable<State> =
        Flowable.combineLatest(
            // The cached POIs stream on; a park's categories stop once another park is chosen.
            getPointsOfInterest(action.parkId, action.forceReload).takeWhile { currentParkId == action.parkId }
                .toFlowable(BackpressureStrategy.LATEST),
            getEvents(action.parkId.toString(), action.forceReload).takeWhile { currentParkId == action.parkId }
                .toFlowable(BackpressureStrategy.LATEST),
            BiFunction<List<GuideCategory<PointOfInterest>>, List<GuideCategory<ParkEvent>>, State> { pois, events ->
                isCategoriesLoaded = true

                // Both lists already hold GuideCategory elements, so filterIsInstance keeps every
                // item; the unchecked cast only widens the type argument, which erasure allows at
                // runtime.
                @Suppress("UNCHECKED_CAST")
                mergedCategories = mergeCategories(
                    pois.filterIsInstance<GuideCategory<*>>() as List<GuideCategory<IParkAttraction>>,
                    events.filterIsInstance<GuideCategory<*>>() as List<GuideCategory<IParkAttraction>>,
                )

                // Each combined emission stores the merged list first, so mergedCategories can be
                // read outside the stream.
                State.CategoriesRetrieved(mergedCategories ?: listOf())
            },
        )
            .onErrorReturn(PoiAndEventsErrorHandler)
            .toObservable()

    /**
     * Missing data becomes an empty list, so this side still emits and combineLatest can produce
     * categories.
     */
    private fun getPointsOfInterest(
        parkId: ParkId,
        forceReload: Boolean,
    ): Observable<List<GuideCategory<PointOfInterest>>> =
        getAllPoi.execute(GetAllPoi.Params(parkId, true, forceReload, null))
            .map { resource ->
                constructPoiCategories(resource.data ?: listOf())
            }
            .onErrorReturn(PointsOfInterestErrorHandler)
            .toObservable()

    /**
     * Stores the raw list before building categories; a null result from constructEventCategories
     * becomes an empty list so combineLatest still gets a value.
     */
    private fun getEvents(
        parkId: String,
        forceReload: Boolean,
    ): Observable<List<GuideCategory<ParkEvent>>> =
        getParkEvents(GetParkEvents.Params(parkId, forceReload))
            .map { eventList ->
                allEvents = eventList
                constructEventCategories(eventList) ?: listOf()
            }
            .onErrorReturn(EventsErrorHandler)
            .toObservable()

    /**
     * Uses list of points of interest and constructs a list of [GuideCategory]
     * objects grouped by category
     *
     * @param pointsOfInterest List of all POI results from API
     * @return List of non-empty categories of points of interest
     */
    private fun constructPoiCategories(pointsOfInterest: List<PointOfInterest>): List<GuideCategory<PointOfInterest>> {

        // With the flag on, a POI is kept if any of its carousel categories is a guide section;
        // with it off, its type must be one. Later, POIs whose subtype is a guide section are
        // grouped by subtype whatever the flag, unioned as sets into the matching categories, and
        // empty categories are dropped.
        val guidePois =
            if (mobileFoodOrderFeatureFlag.isEnabled()) {
                pointsOfInterest
                    .filter { poi ->
                        PointOfInterestConfig.GUIDE_SECTIONS.any { sections ->
                            poi.carouselCategories.contains(sections)
                        }
                    }
            } else {
                pointsOfInterest.filter { it.type in PointOfInterestConfig.GUIDE_SECTIONS }
            }

        // Do not display shows that have no show times
        val showlessShows = guidePois.filterNot { it.isShowlessShow() }

        // Group into categories
        val categorizedPois = showlessShows.flatMap { poi ->
            if (mobileFoodOrderFeatureFlag.isEnabled()) {
                // A POI listed under several carousel categories appears in each of those
                // categories.
                poi.carouselCategories.map { category -> category to poi }
            } else {
                listOf(poi.type to poi)
            }
        }.groupBy({ it.first }, { it.second })
            .mapValues { (category, points) ->
                when (category) {
                    // Show-like categories sort by the epoch millis of the next or last show. A
                    // show at 14:00 sorts before one at 16:00, and a POI with no such show or no
                    // remaining shows gets Long.MAX_VALUE and sorts last.
                    PointOfInterestType.SHOWS,
                    PointOfInterestType.MEET_AND_GREET,
                    PointOfInterestType.PRESENTATIONS -> {
                        points.sortedBy { poi ->
                            val zoneId = currentParkDetails?.timeZone?.toZoneId()
                            val showTimesAfterNow = poi.availability?.showAvailability?.getNextOrLastShow(zoneId)
                            val allShowTimes = poi.availability?.showAvailability?.getRemainingShows(zoneId)
                            if (showTimesAfterNow != null && allShowTimes?.isNotEmpty() == true) {
                                showTimesAfterNow.startTime
                                    .atZone(zoneId ?: TimeZone.getDefault().toZoneId())
                                    .toInstant()
                                    .toEpochMilli()
                            } else {
                                Long.MAX_VALUE
                            }
                        }
                    }
                    // A null ordering url makes the comparison null rather than false, so such
                    // items are dropped too.
                    PointOfInterestType.MFO -> points.filter {
                        // Keep only items that have an ordering url not served by Xenial
                        it.onlineOrderingUrl?.contains("xenial", ignoreCase = true) == false
                    }
                    else -> points
                }
            }

        // Sections don't depend on the feature flag
        val sectionItems = pointsOfInterest
            .filter { poi ->
                PointOfInterestConfig.GUIDE_SECTIONS.any { section -> section == poi.subtype } && !poi.isShowlessShow()
            }
            .groupBy { it.subtype ?: PointOfInterestType.UNKNOWN }

        // Merge categorized and section items, and no duplicates.
        return (categorizedPois.keys + sectionItems.keys).associateWith { category ->
            (categorizedPois[category]?.toSet().orEmpty()) + (sectionItems[category]?.toSet().orEmpty())
        }.filter { (_, points) -> points.isNotEmpty() }
            .map { (category, points) ->
                GuideCategory(
                    points,
                    category,
                    PointOfInterest::class,
                )
            }
    }

    /**
     * True only for shows, meet and greets and presentations whose showTimes list is null or
     * empty.
     */
    private fun PointOfInterest.isShowlessShow() = (type == PointOfInterestType.SHOWS ||
            type == PointOfInterestType.MEET_AND_GREET ||
            type == PointOfInterestType.PRESENTATIONS) && availability?.showAvailability?.showTimes.isNullOrEmpty()

    /**
     * Uses list of events and constructs a single [GuideCategory]
     * of upcoming events
     *
     * @param events List of all events results from API
     * @return List with the category of upcoming events, or null if there are none
     */
    private fun constructEventCategories(events: List<ParkEvent>): List<GuideCategory<ParkEvent>>? {
        // Events without occurrences are removed before sorting, so later steps can assume at
        // least one occurrence.
        val sortedEvents = events
            .filter { it.occurrences.isNotEmpty() }
            .sortedWith(EarliestOccurrenceComparator())

        // Ongoing events up to and including the first event that has not started yet
        val upcomingEvents: MutableList<ParkEvent> = mutableListOf()
        // Skips finished events, keeps ongoing ones and stops after the first one that has not
        // started. For the order [over, ongoing A, ongoing B, future C, future D] the result is
        // [A, B, C].
        for (event in sortedEvents) {
            if (event.isOver) {
                continue
            }
            upcomingEvents += event
            if (!event.isOngoing) {
                break
            }
        }

        // Take just the 3 events with the earliest occurrences
        val categorizedEvents = upcomingEvents.let {
            // If more than three events are ongoing, only the first three in sorted order remain;
            // subList is a view of upcomingEvents.
            if (it.size > 3) {
                it.subList(0, 3)
            } else {
                it
            }
        }

        // Returns null rather than an empty category when nothing qualifies; getEvents maps that
        // to an empty list.
        return if (categorizedEvents.isNotEmpty()) {
            listOf(
                GuideCategory(
                    categorizedEvents.toSet(),
                    ParkEventType.DEFAULT,
                    ParkEvent::class,
                ),
            )
        } else {
            null
        }
    }

    /**
     * Lists every event that is not over, ordered by its earliest start date, with no limit of
     * three. An event with no occurrences gets a null key, which sortedBy puts first. The result
     * is null only while allEvents is null, meaning not loaded yet or cleared by a park change; an
     * empty list still yields a category with an empty set, and toSet keeps the sorted order.
     */
    fun getFullEventCategory(): GuideCategory<ParkEvent>? =
        allEvents
            ?.filter { !it.isOver }
            ?.sortedBy { event -> event.occurrences.minByOrNull { it.startDate }?.startDate }
            ?.toSet()
            ?.let { allEvents ->
                GuideCategory(
                    allEvents,
                    ParkEventType.DEFAULT,
                    ParkEvent::class,
                )
            }

    /**
     * Null groups are skipped, and the categories of all groups are flattened into one list
     * ordered by GuideCategoryComparator.
     */
    private fun mergeCategories(vararg categoryGroups: List<GuideCategory<IParkAttraction>>?): List<GuideCategory<IParkAttraction>> =
        categoryGroups.toList().filterNotNull().flatten().sortedWith(GuideCategoryComparator())

    /**
     * Identification runs on the io scheduler, and any failure becomes NoOp, so it never ends the
     * state stream.
     */
    internal fun attachSwrveIdentity(): Observable<State> = swrveIdentifyUser(false)
        .toSingle<State> { State.NoOp }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorReturn { State.NoOp }
        .toObservable()

    /**
     * The refresh is fire and forget: NoOp is emitted on success and on error alike.
     */
    internal fun triggerPromotionalMessageRefresh(): Observable<State> = refreshPromotionalMessages()
        .toSingleDefault<State>(State.NoOp)
        .onErrorReturnItem(State.NoOp)
        .toObservable()

    /**
     * Each emission reads the saved park id again instead of currentParkId and keeps only messages
     * whose lowercased parkId equals that id's string form.
     */
    internal fun getPromotionalMessages(): Observable<State> = streamPromotionalMessages()
        .map<State> { messages ->
            val currentParkId = getSelectedParkId()
            val currentParkPromotions = messages.filter {
                it.parkId?.lowercase() == currentParkId.toString()
            }
            State.PromotionalMessagesUpdated(promotions = currentParkPromotions)
        }
        .onErrorReturn(PromotionalMessagesErrorHandler)
        .toObservable()

    /**
     * Success and failure both map to NoOp, so recording never surfaces an error.
     */
    internal fun recordPromotionSeen(action: Action.RecordPromotionSeen): Observable<State> = recordPromotionSeen.invoke(
        RecordPromotionSeen.Params(action.message),
    )
        .toSingleDefault<State>(State.NoOp)
        .onErrorReturnItem(State.NoOp)
        .toObservable()

    /**
     * Same handling as recordPromotionSeen: NoOp on success or failure.
     */
    internal fun recordPromotionClicked(action: Action.RecordPromotionClicked): Observable<State> = recordPromotionClicked.invoke(
        RecordPromotionClicked.Params(action.message),
    )
        .toSingleDefault<State>(State.NoOp)
        .onErrorReturnItem(State.NoOp)
        .toObservable()

    fun getOnlineOrderingUrl(poi: PointOfInterest): String = getMFOUrl(poi)

    /**
     * An empty Optional becomes a null count. On error the stream ends with CartUpdated(null) but
     * keeps the known login flag.
     */
    internal fun getCart(): Observable<State> = streamCartItemCount()
        .map<State> { cartCountOptional ->
            cartCount = cartCountOptional.orElse(null)
            State.CartUpdated(cartCount, userLoggedIn)
        }
        .onErrorReturn { State.CartUpdated(null, userLoggedIn) }

    /**
     * Null until a park id is known, from a successful brand load or a park submit.
     */
    fun getUriForCart(): String? = currentParkId?.let { webUrlBuilder.buildCartUrl(it.toString()) }

    /**
     * Runs on the io scheduler; a failed login check counts as logged out and still reports the
     * last cart count.
     */
    internal fun refreshLoggedInCartState(): Observable<State> = Observable.fromCallable<State> {
        userLoggedIn = getLoggedInState()
        State.UserIsLoggedIn(userLoggedIn, cartCount)
    }
        .subscribeOn(Schedulers.io())
        .onErrorReturn {
            userLoggedIn = false
            State.UserIsLoggedIn(userLoggedIn, cartCount)
        }

    fun getUriForPoi(poi: PointOfInterest): String? = currentParkId?.let { webUrlBuilder.buildPoiUrl(it.toString(), poi) }

    /**
     * Only the event and category caches are cleared; brandParks, currentParkDetails and
     * isCategoriesLoaded keep their values.
     */
    private fun clearGuideState() {
        // Clear data
        allEvents = null
        mergedCategories = null
    }
}

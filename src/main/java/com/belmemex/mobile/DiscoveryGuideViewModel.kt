/*
 * Turns UI actions into screen states: it loads parks and annual passes at startup, picks the
 * first screen from onboarding status and an optional deep link, shows or hides the nav bar,
 * checks whether device location is on, and loads feature flags. Actions pushed into the relay
 * pass through model(), which maps each one to its own stream of states. Deep-link handling blocks
 * on park and event lookups. It also saves the park named in the link as the selected park before
 * choosing a destination, so resolving a link changes stored selection.
 */
package com.belmemex.mobile

import android.content.Context
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.core.base.main.Action
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.core.base.main.State
import com.belmemex.mobile.core.util.DeepLinkMatcher
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses
import com.belmemex.mobile.domain.interactor.onboarding.CheckOnboardingComplete
import com.belmemex.mobile.domain.interactor.parks.GetAllParks
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.util.PointOfInterestType
import com.belmemex.mobile.wrappers.flags.usecase.PopulateFeatureFlagsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class DiscoveryGuideViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getAllParks: GetAllParks,
    private val getAnnualPasses: GetAnnualPasses,
    private val getLoggedInState: DetermineLoggedInState,
    private val checkOnboardingComplete: CheckOnboardingComplete,
    internal val getUniqueUserId: GetUniqueUserId,
    private val submitParkSelection: SubmitParkSelection,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val getParkEvents: GetParkEvents,
    private val populateFeatureFlagsRepository: PopulateFeatureFlagsRepository
) : MainViewModel() {

    /**
     * A PublishRelay never errors or completes and only delivers to current subscribers, so
     * actions pushed before model() is subscribed are dropped.
     */
    override val actions: PublishRelay<Action> = PublishRelay.create()

    /**
     * flatMap subscribes to every action's stream at once, so states from different actions can
     * interleave in any order.
     */
    override fun model() = ObservableTransformer<Action, State> { action ->
        action.flatMap {
            when (it) {
                is Action.FetchInitialData -> getInitialData()
                is Action.DetermineInitialFragment -> determineInitialFragment(it.deepLink)
                is Action.UpdateNavBarState -> updateNavBarState(it)
                is Action.CheckLocationPermission -> checkLocationPermission()
                is Action.PopulateFeatureFlags -> populateFlagsOnce()
                    .flatMap { Observable.empty() }
                is Action.FetchFeatureFlagUser -> getFeatureFlagUser()
                    .flatMap { populateFlagsOnce() }
                    .map { State.FeatureFlagUserRetrieved(getUniqueUserId()) }
            }
        }
    }

    internal fun getInitialData(): Observable<State> {

        // doOnEach also sees error and completion notifications, whose value is null, so only real
        // park lists reach the size check; blockingAwait holds the emitting thread until the
        // selection is saved.
        val getParks = getAllParks()
            .doOnEach { notification ->
                notification.value?.let { value ->

                    // If there is only one park in the list set it as the selected park
                    if (value.size == 1) {
                        // Example: a list holding exactly one park saves that park's id as the
                        // selection before zip can emit the combined state; lists of two or more
                        // leave the selection alone.
                        val parkId = value.first().parkId
                        submitParkSelection.execute(ParkId.fromString(parkId)).blockingAwait()
                    }
                }
            }

        // fromCallable defers the login check until subscription, so it reflects the session at
        // that moment rather than at method call time.
        val getPasses = Flowable.fromCallable {
            getLoggedInState()
        }.flatMap { isLoggedIn ->
            when {
                isLoggedIn -> {
                    getAnnualPasses(GetAnnualPasses.Params())
                }
                else -> {
                    Flowable.just(emptyList<AnnualPass>())
                }
            }
        }

        // zip pairs emissions by position, so the number of states is the smaller of the two
        // sources' emission counts.
        return Flowable.zip(
            getParks,
            getPasses,
            BiFunction<List<Park>, List<AnnualPass>, State> { parks, passes ->
                State.InitialDataRetrieved(parks, passes)
            }
        )
            .onErrorReturn { State.InitialDataError(it) }
            .toObservable()
    }

    /**
     * Runs on the IO scheduler because the onboarding check and the deep-link resolution make
     * blocking calls.
     */
    internal fun determineInitialFragment(deepLink: Uri?): Observable<State> =
        Observable.fromCallable<State> {
            val isOnboardingComplete = checkOnboardingComplete()
            // The link is resolved before onboarding is checked, so its park is saved as selected
            // even when onboarding wins and the link's destination is ignored.
            val deeplinkDestination = getDestinationFromDeepLinkAndSetState(deepLink)
            when {
                isOnboardingComplete -> {
                    // Destructuring follows DeeplinkDestination's constructor order: destination,
                    // args, back stack.
                    deeplinkDestination?.let { (destination, args, backstack) ->
                        State.InitialFragmentDetermined(
                            destination,
                            args,
                            backstack
                        )
                    }
                        ?: State.InitialFragmentDetermined(R.id.flowGuide)
                }
                else -> State.InitialFragmentDetermined(R.id.flowOnboarding)
            }
        }.subscribeOn(Schedulers.io())

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private fun getDestinationFromDeepLinkAndSetState(deepLink: Uri?): DeeplinkDestination? {
        var deeplinkDestination: DeeplinkDestination? = null
        // Match codes as returned by DeepLinkMatcher
        when (deepLinkMatcher.match(deepLink)) {
            1 -> {
                setParkFromDeepLink(deepLink)
                deeplinkDestination = DeeplinkDestination(R.id.destinationMap)
            }
            // The full link is passed to the shop screen as a URL argument, with My Visit placed
            // beneath it on the back stack.
            2, 3 -> {
                setParkFromDeepLink(deepLink)

                // back stack
                val backstack = listOf(R.id.destinationMyVisit to null)

                // arguments
                val args = Bundle()
                args.putString("extra:destination_url", deepLink.toString())
                deeplinkDestination =
                    DeeplinkDestination(R.id.destinationShop, args, backstack)
            }
            // The back stack is guide, then POI detail with the parsed id, so backing out of the
            // shop lands on that POI first.
            4, 5 -> {
                setParkFromDeepLink(deepLink)
                val poiId = getPoiIdFromDeeplink(deepLink)

                // arguments
                val args1 = Bundle()
                args1.putString("extra:poi_id", poiId)

                // backstack
                val backstack = listOf(
                    R.id.flowGuide to null,
                    R.id.destinationPoiDetail to args1
                )

                // arguments
                val args2 = Bundle()
                args2.putString("extra:destination_url", deepLink.toString())
                deeplinkDestination =
                    DeeplinkDestination(R.id.destinationShop, args2, backstack)
            }
            6 -> {
                setParkFromDeepLink(deepLink)
                val poiId = getPoiIdFromDeeplink(deepLink)

                // backstack
                val backstack = listOf(R.id.flowGuide to null)

                // arguments
                val args = Bundle()
                args.putString("extra:poi_id", poiId)
                deeplinkDestination =
                    DeeplinkDestination(R.id.destinationPoiDetail, args, backstack)
            }
            7 -> {
                setParkFromDeepLink(deepLink)
                deeplinkDestination = DeeplinkDestination(R.id.flowGuide)
            }
            8 -> {
                // Uses the park id returned from the selection step, which is an empty string when
                // the link names no known park.
                val parkId = setParkFromDeepLink(deepLink)
                val eventId = getEventIdFromDeeplink(deepLink)

                // backstack
                val backstack = listOf(R.id.flowGuide to null)

                // If the event is not among the park's events, the destination stays null and the
                // caller opens the guide.
                if (eventExist(parkId, eventId)) {
                    // arguments
                    val args: Bundle? = Bundle()
                    args?.putString("extra:park_event_id", eventId)

                    deeplinkDestination =
                        DeeplinkDestination(R.id.destinationEventDetail, args, backstack)
                }
            }
            9 -> {
                setParkFromDeepLink(deepLink)

                // backstack
                val backstack = listOf(R.id.flowGuide to null)

                // args
                val args: Bundle? = Bundle()
                args?.putBoolean("showAllEvents", true)
                deeplinkDestination =
                    DeeplinkDestination(R.id.destinationGuideCategoryList, args, backstack)
            }
            10 -> {
                setParkFromDeepLink(deepLink)

                // backstack
                val backstack = listOf(R.id.flowGuide to null)

                // args
                val args: Bundle? = Bundle()
                args?.putSerializable("poiType", PointOfInterestType.MFO)
                deeplinkDestination =
                    DeeplinkDestination(R.id.destinationGuideCategoryList, args, backstack)
            }
            11 -> {
                setParkFromDeepLink(deepLink)
                deeplinkDestination =
                    DeeplinkDestination(R.id.destinationSchedule, backstack = listOf(R.id.flowGuide to null))
            }
            12 -> {
                setParkFromDeepLink(deepLink)
                deeplinkDestination =
                    DeeplinkDestination(R.id.destinationMyVisit)
            }
            13 -> {
                setParkFromDeepLink(deepLink)
                val category = getCategoryTypeFromDeeplink(deepLink)
                // Both checks must pass: an unparsable slug yields UNKNOWN, and
                // canBrandLoadCategory currently passes only RIDES and SHOWS.
                if (category != PointOfInterestType.UNKNOWN && canBrandLoadCategory(category)) {

                    // backstack
                    val backstack = listOf(R.id.flowGuide to null)

                    // args
                    val args: Bundle? = Bundle()
                    args?.putSerializable("poiType", category)
                    deeplinkDestination =
                        DeeplinkDestination(R.id.destinationGuideCategoryList, args, backstack)
                }
            }
        }

        return deeplinkDestination
    }

    /**
     * Each type maps to a set of brand strings, and the result is whether that set contains
     * "branelin". Traced: RIDES and SHOWS give true; CABANAS, POOLS, SLIDES and WATER_RIDES give
     * false; any other type maps to null and gives false.
     */
    private fun canBrandLoadCategory(poiType: PointOfInterestType): Boolean {
        val buschPoiTypes = setOf("adventureisland", "aquatica", "watercountry")
        val belmemexPoiTypes = setOf("belmemex", "branelin", "sesameplace")

        return when (poiType) {
            PointOfInterestType.CABANAS -> buschPoiTypes + "sesameplace"
            PointOfInterestType.POOLS, PointOfInterestType.SLIDES -> buschPoiTypes
            PointOfInterestType.RIDES, PointOfInterestType.SHOWS -> belmemexPoiTypes
            PointOfInterestType.WATER_RIDES -> setOf("sesameplace")
            else -> null
        }?.contains("branelin") ?: false
    }

    /**
     * Each back stack entry pairs a destination id with optional arguments for that screen.
     */
    private data class DeeplinkDestination(
        val destination: Int,
        val args: Bundle? = null,
        val backstack: List<Pair<Int, Bundle?>>? = null
    )

    /**
     * Blocks for the first emission of the park's events and matches by id equality.
     */
    private fun eventExist(parkId: String, eventId: String?) = getParkEvents(
        GetParkEvents.Params(parkId)
    ).blockingFirst().any { it.id == eventId }

    /**
     * Reads the third path segment (index 2), finds the local park whose uriId equals it, saves
     * that park as selected and returns its parkId. Example: segments [a, b, foo, ...] look up
     * uriId "foo". A null link, no match, or too few segments return an empty string; errors are
     * logged and reported to Crashlytics.
     */
    private fun setParkFromDeepLink(deepLink: Uri?): String {
        val defaultReturn = ""
        return deepLink?.pathSegments?.let { pathSegments ->
            try {
                val parkShortName = pathSegments[2]
                val localParks = getAllParks().blockingFirst()
                val parkName = localParks.find { it.uriId == parkShortName }?.parkId

                parkName?.let {
                    submitParkSelection.execute(ParkId.fromString(parkName)).blockingAwait()
                }
                parkName
            } catch (e: Exception) {
                Timber.e("Error setting state from deep link: $deepLink")
                FirebaseCrashlytics.getInstance().recordException(e)
                defaultReturn
            }
        } ?: defaultReturn
    }

    /**
     * The POI id is the fifth path segment (index 4); a shorter path is logged and reported, then
     * gives null.
     */
    private fun getPoiIdFromDeeplink(deepLink: Uri?): String? = deepLink?.pathSegments?.let { pathSegments ->
        try {
            pathSegments[4]
        } catch (e: Exception) {
            Timber.e("Error setting state from deep link: $deepLink")
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Reads the slug at index 4. Two slugs are mapped directly; any other slug goes to
     * fromEcommString. A failure returns null inside the let, which the elvis turns into UNKNOWN,
     * as it does for a null link.
     */
    private fun getCategoryTypeFromDeeplink(deepLink: Uri?): PointOfInterestType =
        deepLink?.pathSegments?.let { pathSegments ->
            try {
                val slug = pathSegments[4]
                when (slug) {
                    "animal-experiences" -> PointOfInterestType.ANIMAL_EXPERIENCES
                    "water-rides" -> PointOfInterestType.WATER_RIDES
                    else -> PointOfInterestType.fromEcommString(slug)
                }
            } catch (e: Exception) {
                Timber.e("Error getting cateogry type from deep link: $deepLink")
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        } ?: PointOfInterestType.UNKNOWN

    /**
     * The event id sits at the same index as the POI id, so the two kinds of link share one path
     * layout.
     */
    private fun getEventIdFromDeeplink(deepLink: Uri?): String? = deepLink?.pathSegments?.let { pathSegments ->
        try {
            pathSegments[4]
        } catch (e: Exception) {
            Timber.e("Error setting state from deep link: $deepLink")
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * setNavBarVisible runs as soon as the action is mapped, before anything subscribes to the
     * returned state.
     */
    internal fun updateNavBarState(action: Action.UpdateNavBarState) = run {

        setNavBarVisible(action.visible)

        Observable.just<State>(
            State.NavBarStateUpdated(action.visible, action.animate)
        )
    }

    /**
     * Checks only whether device location services are switched on. It emits the dialog state when
     * they are off and completes with no state when they are on.
     */
    internal fun checkLocationPermission(): Observable<State> {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (!locationManager.isLocationEnabled) {
            Observable.just(State.ShowLocationPermissionDialog)
        } else {
            Observable.empty()
        }
    }

    /**
     * fromCallable repopulates the flag repository on every subscription.
     */
    internal fun populateFlagsOnce(): Observable<Unit> =
        Observable.fromCallable { populateFeatureFlagsRepository() }

    /**
     * The user id is read when this method is called, not when the stream is subscribed.
     */
    internal fun getFeatureFlagUser(): Observable<State> =
        Observable.just(State.FeatureFlagUserRetrieved(getUniqueUserId()))
}

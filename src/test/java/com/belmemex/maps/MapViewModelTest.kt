/*
 * Tests MapViewModel by building it over java.lang.reflect.Proxy repositories that answer only the
 * calls a test names and throw on any other. One Action is pushed through model() and the first
 * State is read back. The filter tests use five fixed POIs and events dated relative to
 * ParkUtils.swoBusinessDate. The search test instead uses a PoiDataEnvironment's repositories,
 * after selecting HARBOR_POINT and loading its POIs.
 */
package com.belmemex.maps

import android.app.Application
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.data.repository.PoiDataEnvironment
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi
import com.belmemex.mobile.domain.interactor.maps.GetFilteredEvents
import com.belmemex.mobile.domain.interactor.maps.GetFilteredPois
import com.belmemex.mobile.domain.interactor.maps.directions.GetDirectionsToPoint
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl
import com.belmemex.mobile.domain.model.park.Coordinate
import com.belmemex.mobile.domain.model.park.MapFilterModel
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkEventOccurrence
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.RelatedPOICollection
import com.belmemex.mobile.domain.repository.EventsRepository
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import com.belmemex.mobile.util.ParkUtils
import com.belmemex.mobile.util.PointOfInterestType
import com.belmemex.mobile.util.PointOfInterestType.DINING
import com.belmemex.mobile.util.PointOfInterestType.RIDES
import com.belmemex.mobile.util.PointOfInterestType.SHOWS
import com.belmemex.mobile.util.PointOfInterestType.UNKNOWN
import dagger.Lazy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The map's filter rules, through the view model and its use cases over repositories that hand
 * back this park's POIs, and its search through the app's POI repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapViewModelTest {
    /**
     * Only id, name and type vary between POIs. Each one shares the same coordinate, and every
     * other argument is null, empty, false or 0. Since copy is available, equality compares all of
     * these fields.
     */
    private fun poi(id: String, name: String, type: PointOfInterestType) = PointOfInterest(
        id, name, "", type, "", null, null, null, null, null, null, null, null, null, null, null, null,
        null, Coordinate(28.41, -81.46), false, false, false, null, null, null, 0, null, null
    )

    private val coaster = poi("r1", "Thunder Coaster", RIDES)
    private val flume = poi("r2", "Log Flume", RIDES)
    private val show = poi("s1", "Dolphin Show", SHOWS)
    private val cafe = poi("d1", "Wave Cafe", DINING)
    private val kiosk = poi("u1", "Info Kiosk", UNKNOWN)
    /**
     * The assertions expect filtered results to keep this list order.
     */
    private val pois = listOf(coaster, flume, show, cafe, kiosk)

    /**
     * day shifts the event's one occurrence, noon to one, from the business date: 0 is today and
     * -1 is yesterday. poiIds becomes the single related POI collection, which is empty when no
     * ids are given.
     */
    private fun event(name: String, day: Int, vararg poiIds: String) = ParkEvent(
        id = name, parkId = null, name = name, title = null, description = "", imageUrl = null, poiId = null,
        occurrences = listOf(ParkEventOccurrence(ParkUtils.swoBusinessDate.plusDays(day.toLong()).atTime(12, 0),
            ParkUtils.swoBusinessDate.plusDays(day.toLong()).atTime(13, 0))),
        sponsorshipCarouselImages = emptyList(), ticketingSubText = null, addOnsCatalogId = null, gfpId = null,
        isFeatured = false, featuredImage = null, tags = emptyList(),
        relatedPOICollections = listOf(RelatedPOICollection(null, null, poiIds.toList()))
    )

    /** A repository of the given interface answering only the calls named here. */
    private inline fun <reified T> repository(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray()) ?: error("not used: ${method.name}")
        } as T

    /**
     * JUnit builds a new test instance per test, so each test gets its own view model. The park
     * proxy answers only getSelectedParkId and the POI proxy only getAllPointsOfInterest. Any
     * other call returns null from the answer and so throws.
     */
    private val viewModel: MapViewModel by lazy {
        val parks = repository<ParkRepository> { name, _ ->
            if (name == "getSelectedParkId") Flowable.just("0b7e9a52-2d4c-4c6e-9a1e-3f1d5e6a7b80") else null
        }
        mapViewModel(parks, repository { name, _ ->
            if (name == "getAllPointsOfInterest") Flowable.just(Resource.success(pois)) else null
        })
    }

    /**
     * For events, user id, directions and the MFO URL, the repositories answer nothing, so any
     * call into them throws. BaseUrlPrefs gets a Lazy that throws if it is read.
     */
    private fun mapViewModel(parks: ParkRepository, poiRepository: PointOfInterestRepository) = MapViewModel(
        GetParkDetails(parks), GetSelectedParkId(parks), GetAllPoi(poiRepository), GetFilteredPois(poiRepository),
        GetFilteredEvents(repository<EventsRepository> { _, _ -> null }),
        GetUniqueUserId(repository { _, _ -> null }), GetDirectionsToPoint(repository { _, _ -> null }),
        GetMFOUrl(repository { _, _ -> null }), WebUrlBuilder(BaseUrlPrefs(Lazy { error("not used") }))
    )

    /**
     * The helper blocks for the first State emitted for the action and ignores any later states.
     * on lets the search test pass its own view model.
     */
    private fun run(action: Action, on: MapViewModel = viewModel): State =
        Observable.just(action).compose(on.model()).blockingFirst()

    @Test
    fun aTypeFilterKeepsThatTypeAndAnEventFilterAddsItsPois() {
        // Filters are set directly, so the GetFilteredPointsOfInterest that follows sees RIDES as
        // the only filter.
        viewModel.submitFilters(listOf(MapFilterModel(RIDES)))
        val rides = run(Action.GetFilteredPointsOfInterest) as State.UpdatedFilteredPoiListRetrieved
        assertEquals(listOf(coaster, flume), rides.poiList)

        // The event is dated today and names s1, so adding its filter keeps both rides and appends
        // the show.
        val withEvent = run(Action.AddFilter(MapFilterModel(event("Splash Party", 0, "s1"))))
            as State.UpdatedFilteredPoiListRetrieved
        assertEquals(listOf(coaster, flume, show), withEvent.poiList)
    }

    @Test
    fun initialFiltersPutTodaysEventsBeforeTheMapTypesInTheirOrder() {
        // The three events are: one today at s1, one yesterday at s1, and one today that names no
        // POI.
        val filters = viewModel.parseInitialFilters(
            pois, listOf(event("Night Parade", 0, "s1"), event("Yesterday Parade", -1, "s1"), event("No Place", 0))
        )
        // Expected: only Night Parade among the events, then one type filter each for SHOWS, RIDES
        // and DINING. The UNKNOWN kiosk gets no filter.
        assertEquals(
            listOf(MapFilterModel(event("Night Parade", 0, "s1")), MapFilterModel(coaster.copy(type = SHOWS)),
                MapFilterModel(coaster), MapFilterModel(cafe)),
            filters
        )
    }

    /** Search through the app's POI repository and its database, after a load from the stand-in server stored Harbor Point's POIs. */
    @Test
    fun searchRanksNamesByWhereTheQueryFalls() = PoiDataEnvironment().use { env ->
        env.park.parkRepository.selectPark(HARBOR_POINT).blockingAwait()
        // blockingLast waits for the load stream to finish, so the search below reads POIs that
        // are already stored. Availability is not requested.
        env.poiRepository.getAllPointsOfInterest(HARBOR_POINT, includeAvailability = false).blockingLast()
        // A fresh view model over the environment's repositories replaces the proxy-backed one.
        val search = mapViewModel(env.park.parkRepository, env.poiRepository)

        val results = run(Action.SearchPointsOfInterest("gifts"), search) as State.UpdatedSearchResultsRetrieved
        // The lowercase query "gifts" matches only "Harbor Gifts".
        assertEquals(listOf("Harbor Gifts"), results.poiList.map { it.name })

        // The uppercase "ON" still matches "Lion" at index 6 and "Lagoon" at index 11, so matching
        // ignores case and the earlier position ranks first.
        val all = run(Action.SearchPointsOfInterest("ON"), search) as State.UpdatedSearchResultsRetrieved
        // Names by where the query falls in them, then a match in the description alone ("on the park's").
        assertEquals(listOf("Sea Lion Harbor Revue", "Pirate Lagoon Stunt Show", "Tidal Twister"), all.poiList.map { it.name })
    }
}

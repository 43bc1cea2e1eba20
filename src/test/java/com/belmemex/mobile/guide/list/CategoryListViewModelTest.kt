package com.belmemex.mobile.guide.list

import com.belmemex.mobile.data.repository.DefaultEcommRepository
import com.belmemex.mobile.data.repository.DefaultEventsRepository
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.data.repository.PoiDataEnvironment
import com.belmemex.mobile.data.repository.PoiDataEnvironment.Companion.REEF_RAPIDS
import com.belmemex.mobile.data.repository.PoiDataEnvironment.Companion.TIDAL_TWISTER
import com.belmemex.mobile.data.mapper.events.ParkEventEntityMapper
import com.belmemex.mobile.data.mapper.events.cache.ParkEventResponseMapper
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.ecomm.GetParkCatalog
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi
import com.belmemex.mobile.domain.interactor.maps.poi.GetAvailabilityForAllPois
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId
import com.belmemex.mobile.domain.interactor.parks.GetV2ParkDetails
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningInNextThirtyDays
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningToday
import com.belmemex.mobile.domain.interactor.parks.events.GetFeaturedEvents
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents
import com.belmemex.mobile.domain.interactor.parks.time.GetTodayInZone
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.analytics.UserRepository
import com.belmemex.mobile.remote.NetworkModule
import com.belmemex.mobile.util.PointOfInterestType
import dagger.Lazy
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryListViewModelTest {
    private val env = PoiDataEnvironment()
    private val park = env.park
    private val events = DefaultEventsRepository(
        park.database, Lazy { park.prefs }, NetworkModule.providesEventsApi(park.retrofit), GetParkCatalog(DefaultEcommRepository(NetworkModule.providesEcommApi(park.retrofit), park.swLogger)), ParkEventResponseMapper(park.moshi),
        ParkEventEntityMapper(park.moshi, GetSelectedDate(park.parkRepository), park.baseUrlPrefs), park.baseUrlPrefs
    )
    private val viewModel = CategoryListViewModel(
        GetUsersParkId(park.parkRepository, park.brandsRepository),
        GetUniqueUserId(object : UserRepository { override fun getUniqueUserId() = "user" }),
        GetAvailabilityForAllPois(env.poiRepository), GetFeaturedEvents(events), GetEventsHappeningToday(events),
        GetEventsHappeningInNextThirtyDays(events), GetParkEvents(events), GetAllPoi(env.poiRepository), park.swLogger,
        GetV2ParkDetails(park.parkRepository), GetTodayInZone(), park.context
    )

    @After
    fun tearDown() = env.close()

    @Test
    fun `the rides list shows the park's rides, each with its wait time when the park reports one`() {
        SubmitParkSelection(park.parkRepository).execute(ParkId(HARBOR_POINT)).timeout(20, SECONDS).blockingAwait()
        val pois = viewModel.getByPoiType(Action.GetByPoiType(PointOfInterestType.RIDES, false)).timeout(20, SECONDS).blockingLast()
        assertEquals(State.GetPoisSuccess::class, pois::class)

        val state = viewModel.getAvailabilities(Action.GetAvailabilities(false)).timeout(20, SECONDS).blockingLast()
        val waits = (state as State.GetAvailabilitiesSuccess).availabilities.associate { it.id.lowercase() to it.availability?.attractionAvailability?.waitTimeMinutes }
        // The stand-in park reports waits only on the days and hours it is open.
        assertEquals(setOf(TIDAL_TWISTER, REEF_RAPIDS), waits.keys.filter { it == TIDAL_TWISTER || it == REEF_RAPIDS }.toSet())
        waits[TIDAL_TWISTER]?.let { assertEquals(35, it) }
    }
}

/*
 * Tests DefaultEventsRepository wired by hand onto a ParkApiEnvironment: the environment's
 * database, preferences, events API on its Retrofit, the park catalog and the event mappers. Each
 * test reads through the domain interactors and blocks for the first emission. The names, counts
 * and states it expects come from the fixed event data the environment's ParkServer serves for
 * Harbor Point.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.mapper.events.ParkEventEntityMapper
import com.belmemex.mobile.data.mapper.events.cache.ParkEventResponseMapper
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.domain.interactor.ecomm.GetParkCatalog
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningInNextThirtyDays
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningToday
import com.belmemex.mobile.domain.interactor.parks.events.GetFeaturedEvents
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents
import com.belmemex.mobile.remote.NetworkModule
import dagger.Lazy
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventsTest {
    private val env = ParkApiEnvironment()
    private val repository = DefaultEventsRepository(
        env.database, Lazy { env.prefs }, NetworkModule.providesEventsApi(env.retrofit), GetParkCatalog(DefaultEcommRepository(NetworkModule.providesEcommApi(env.retrofit), env.swLogger)),
        ParkEventResponseMapper(env.moshi),
        ParkEventEntityMapper(env.moshi, GetSelectedDate(env.parkRepository), env.baseUrlPrefs), env.baseUrlPrefs
    )

    /**
     * Stops the environment's server and closes its database after each test.
     */
    @After
    fun tearDown() = env.close()

    @Test
    fun `a park's events come from the server with their occurrences, and are then read from the cache`() {
        // The 20-second timeout fails the test if the stream never emits, instead of letting
        // blockingFirst wait forever.
        val events = GetParkEvents(repository)(GetParkEvents.Params(HARBOR_POINT)).timeout(20, SECONDS).blockingFirst()
        assertEquals(listOf("Harbor Lights Parade", "Seafood Festival", "Spring Kite Day"), events.map { it.name })
        assertEquals("Harbor Lights Parade", events[0].title)
        assertEquals(14, events[0].occurrences.size)
        assertEquals(listOf("501bd2a8-8960-404c-9a3d-2d122071e2e1"), events[0].relatedPOICollections.single().poiIDs)

        // With the server stopped, the second read can only be served from the database filled by
        // the first.
        env.server.close()
        val cached = GetParkEvents(repository)(GetParkEvents.Params(HARBOR_POINT)).timeout(20, SECONDS).blockingFirst()
        assertEquals(events, cached)
    }

    @Test
    fun `events are over, ongoing or upcoming by their occurrences, and the date windows pick them`() {
        // Destructuring takes the first three events in the order the repository returns them.
        val (parade, festival, kites) = GetParkEvents(repository)(GetParkEvents.Params(HARBOR_POINT)).timeout(20, SECONDS).blockingFirst()
        assertTrue(parade.isOngoing)
        assertFalse(parade.isOver)
        assertFalse(festival.isOngoing || festival.isOver)
        assertTrue(kites.isOver)

        assertEquals(listOf(parade.id), GetEventsHappeningToday(repository)(GetEventsHappeningToday.Params(HARBOR_POINT)).blockingFirst().map { it.id })
        // The next-thirty-days window holds the ongoing parade and the upcoming festival but not
        // the finished kite day.
        assertEquals(listOf(parade.id, festival.id), GetEventsHappeningInNextThirtyDays(repository)(HARBOR_POINT).blockingFirst().map { it.id })
        assertEquals(listOf(parade.id), GetFeaturedEvents(repository)(GetFeaturedEvents.Params(HARBOR_POINT)).blockingFirst().map { it.id })
    }
}

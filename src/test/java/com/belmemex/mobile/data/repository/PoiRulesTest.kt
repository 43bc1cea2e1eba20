package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.CANYON_SPRINGS
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.data.repository.PoiDataEnvironment.Companion.SEA_LION_REVUE
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.PoiId
import com.belmemex.mobile.domain.model.v2.ParkId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The rules the POI calls rest on: which POIs the filters keep, and when the cache answers.
 */
@RunWith(RobolectricTestRunner::class)
class PoiRulesTest {
    private val env = PoiDataEnvironment()
    private val parkZone = ZoneId.of("America/New_York")

    @After
    fun tearDown() = env.close()

    private fun loadPois(parkId: String) =
        env.poiRepository.getAllPointsOfInterest(parkId, includeAvailability = false)
            .toList().blockingGet().single { it.status == Resource.Status.SUCCESS }.data!!

    @Test
    fun `filters keep the park's own POIs only`() {
        loadPois(HARBOR_POINT)
        loadPois(CANYON_SPRINGS)

        // Caching one park leaves the other's POIs in place.
        assertEquals(8, env.park.database.pointOfInterestDao().getAll(HARBOR_POINT).blockingFirst().size)
        // A search finds no POI of the other park, even where its description matches.
        assertEquals(listOf("Pirate Lagoon Stunt Show"), env.poiRepository.filteredSearch(HARBOR_POINT, "lagoon").blockingGet().map { it.name })
        // One POI's availability keeps that POI's entries only.
        val day = ZonedDateTime.of(2027, 1, 13, 0, 0, 0, 0, parkZone)
        val shows = env.poiRepository.getPoiAvailability(ParkId(HARBOR_POINT), PoiId(SEA_LION_REVUE), day, false)
            .blockingLast().getOrThrow()
        assertEquals(listOf(SEA_LION_REVUE, SEA_LION_REVUE, SEA_LION_REVUE), shows.map { it.itemId })
    }

    @Test
    fun `fresh data comes from the cache, and the cache answers when the server fails`() {
        val friday = ZonedDateTime.of(2027, 1, 15, 0, 0, 0, 0, parkZone)
        val span = env.telemetry.createSpan("test", "schedule")
        val schedule = env.scheduleRepository.getScheduleForDate(friday, ParkId(HARBOR_POINT), false, span).blockingGet()
        loadPois(HARBOR_POINT)
        env.park.server.close()

        // Within five minutes of the last load the POIs are fresh and read from the database.
        val fresh = env.poiRepository.getAllPointsOfInterest(ParkId(HARBOR_POINT), false).blockingLast()
        assertEquals(8, fresh.getOrThrow().size)

        // A forced schedule reload that fails falls back to the cached day.
        val cached = env.scheduleRepository.getScheduleForDate(friday, ParkId(HARBOR_POINT), true, span).blockingGet()
        assertEquals(schedule.items.toSet(), cached.items.toSet())

        // Once the POIs have expired, the cached ones come as LOADING and the failed call as ERROR.
        env.poiRepository.clearCacheTime()
        val emissions = env.poiRepository.getAllPointsOfInterest(HARBOR_POINT, includeAvailability = false)
            .toList().blockingGet()
        assertEquals(8, emissions.single { it.status == Resource.Status.LOADING }.data!!.size)
        assertTrue(emissions.single { it.status == Resource.Status.ERROR }.data == null)
    }
}

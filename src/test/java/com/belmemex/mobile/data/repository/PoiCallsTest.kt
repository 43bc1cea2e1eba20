/*
 * Exercises the POI, availability and schedule call groups against one PoiDataEnvironment,
 * asserting counts, ids and times from the server's data file. Dates are fixed in the park's New
 * York zone, so weekday-dependent opening hours, show times and fireworks are predictable.
 * Restaurant hours are the exception: they follow the park's current day whatever date is asked
 * for, so the expected hours are computed from today. Calls block on their last emission or on the
 * single SUCCESS one, and the environment is closed after each test.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleMapper
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.data.repository.PoiDataEnvironment.Companion.DOCKSIDE_GRILL
import com.belmemex.mobile.data.repository.PoiDataEnvironment.Companion.REEF_RAPIDS
import com.belmemex.mobile.data.repository.PoiDataEnvironment.Companion.SEA_LION_REVUE
import com.belmemex.mobile.data.repository.PoiDataEnvironment.Companion.TIDAL_TWISTER
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.POICatalog
import com.belmemex.mobile.domain.model.park.PoiId
import com.belmemex.mobile.domain.model.park.RestaurantHours
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityFor
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityStatus
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Each call group of the POI side through its repository, Room and Retrofit against the stand-in
 * park API and its data (stubs/server/data/pois.json).
 */
@RunWith(RobolectricTestRunner::class)
class PoiCallsTest {
    private val env = PoiDataEnvironment()
    /**
     * ZonedDateTime equality compares the zone as well as the instant, so every expected time is
     * built in this zone.
     */
    private val parkZone = ZoneId.of("America/New_York")
    /** Dockside Grill's hours on the park's day: 11:00 to 20:00, none on December 25th, when Harbor Point is closed. */
    private val todaysDocksideHours = LocalDate.now(parkZone).let { today ->
        listOf(RestaurantHours(today.toString(), "America/New_York", "11:00", "20:00"))
            .filter { ParkApiEnvironment.harborPointOpenOn(today) }
    }

    @After
    fun tearDown() = env.close()

    @Test
    fun `all POIs of a park come with a day's waits and show times and today's restaurant hours`() {
        // A Wednesday the park is open, as the schedule's POI list asks for its selected date.
        val loaded = env.poiRepository.getAllPointsOfInterestForDate(HARBOR_POINT, true, true, "2027-01-13")
            .toList().blockingGet().single { it.status == Resource.Status.SUCCESS }.data!!

        // Using single on SUCCESS requires exactly one successful emission; other statuses such as
        // LOADING may come before it.
        assertEquals(8, loaded.size)
        val twister = loaded.single { it.id == TIDAL_TWISTER }
        // The catalog entry and the sensory level show that nested fields survive the mapping into
        // the domain model.
        assertEquals(listOf(POICatalog("gfp-hp-tidal-quick", "Quick Queue", "Skip the Line")), twister.catalog)
        assertEquals(5f, twister.sensoryLevel!!.sight)
        // The same eight POIs are read back from Room, so they were cached as well as returned.
        assertEquals(8, env.park.database.pointOfInterestDao().getAll(HARBOR_POINT).blockingFirst().size)
        // With availability requested, each POI carries its wait time, and the call below reads
        // the same 35 back through the availability repository's own query.
        assertEquals(35, twister.availability!!.attractionAvailability!!.waitTimeMinutes)
        assertEquals(3, loaded.single { it.id == SEA_LION_REVUE }.availability!!.showAvailability!!.showTimes.size)
        // subscribeOn io is needed because this read goes to Room, which refuses the main thread.
        assertEquals(35, DefaultAvailabilityRepository(env.park.database).getWaitTimeForPoi(TIDAL_TWISTER)
            .subscribeOn(Schedulers.io()).blockingGet())
        // The expected hours are computed rather than fixed, because restaurant hours follow today
        // and not the requested date.
        assertEquals(todaysDocksideHours, loaded.single { it.id == DOCKSIDE_GRILL }.hours)
    }

    @Test
    fun `one POI's details come with its restaurant hours`() {
        // blockingLast takes the final emission, after any cached or loading states.
        val poi = env.poiRepository.getPointOfInterest(ParkId(HARBOR_POINT), PoiId(DOCKSIDE_GRILL))
            .blockingLast().getOrThrow()

        assertEquals("Dockside Grill", poi.name)
        assertTrue(poi.isMFO)
        assertEquals("https://order.example.test/harbor-point/dockside", poi.onlineOrderingUrl)
        assertEquals(todaysDocksideHours, poi.hours)
    }

    @Test
    fun `availability and wait times for a date range`() {
        val day = ZonedDateTime.of(2027, 1, 13, 0, 0, 0, 0, parkZone) // a Wednesday, open 10:00 to 18:00

        val pois = env.poiRepository.getPoiAvailability(ParkId(HARBOR_POINT), day, false).blockingLast().getOrThrow()
        // The eight entries are availability items, not POIs: the show alone contributes three
        // entries, one per show time.
        assertEquals(8, pois.size)
        val ride = pois.single { it.itemId == TIDAL_TWISTER }
        assertEquals(35, ride.waitTime)
        // A ride's availability spans the park's hours for that day, here 10:00 to 18:00 on the
        // Wednesday.
        assertEquals(day.withHour(10), ride.availableFrom)
        assertEquals(day.withHour(18), ride.availableTo)
        val closed = pois.single { it.itemId == REEF_RAPIDS }
        // A closed ride still has an entry, carrying the Closed status and its explanation text.
        assertEquals(AvailabilityStatus.Closed, closed.status)
        assertEquals("Temporarily Closed", closed.statusExplanation)
        assertEquals(
            listOf(day.withHour(11), day.withHour(13).withMinute(30), day.withHour(16)),
            pois.filter { it.itemId == SEA_LION_REVUE }.map { it.availableFrom }.sorted()
        )

        // The end bound is not included: the range from the Wednesday to three days later yields
        // openings on the Wednesday, Thursday and Friday only.
        val park = env.availabilityRepositoryV2.getParkAvailability(ParkId(HARBOR_POINT), day, day.plusDays(3)).blockingGet()
        assertEquals(
            listOf(day.withHour(10), day.plusDays(1).withHour(10), day.plusDays(2).withHour(10)),
            park.filter { it.availabilityFor == AvailabilityFor.Parks }.map { it.availableFrom }.sorted()
        )
        // Fireworks on Fridays and Saturdays only
        assertEquals(listOf(day.plusDays(2).withHour(20).withMinute(30)),
            park.filter { it.availabilityFor == AvailabilityFor.Events }.map { it.availableFrom })
    }

    @Test
    fun `schedule for a park and date`() {
        val friday = ZonedDateTime.of(2027, 1, 15, 0, 0, 0, 0, parkZone) // open 10:00 to 21:00, fireworks

        // The use case joins the schedule repository with the V2 availability repository; false
        // asks for no forced reload.
        val schedule = env.getParkSchedule(friday, ParkId(HARBOR_POINT), false, env.telemetry.createSpan("test", "schedule"))
            .blockingGet()

        assertEquals(friday, schedule.date)
        // single requires exactly one park item, and its start and end are the day's opening
        // hours.
        val park = schedule.items.single { it.isParkItem }
        assertEquals(friday.withHour(10), park.startTime)
        assertEquals(friday.withHour(21), park.endTime)
        assertEquals(5, schedule.items.count { it.isShowItem })
        assertEquals(listOf("Harbor Lights Fireworks"), schedule.items.filter { it.isEventItem }.map { it.name })
        assertEquals(listOf("Behind the Scenes Tour"), schedule.items.filter { it.isTicketedItem }.map { it.name })
        // nextDay is the following calendar day, and it is also set on the closed day below.
        assertEquals(friday.plusDays(1), schedule.nextDay)
        // The screen's time slots: the park opens first and closes last.
        val rows = ScheduleMapper().map(schedule).blockingGet().schedule.flatMap { slot -> slot.items.map { slot.time to it.name } }
        assertEquals(friday.withHour(10) to "Park Opens", rows.first())
        // Only names starting with Park are considered, so any other item in later slots does not
        // affect the closing check.
        assertEquals(friday.withHour(21) to "Park Closes", rows.last { it.second.startsWith("Park") })

        val christmas = ZonedDateTime.of(2027, 12, 25, 0, 0, 0, 0, parkZone) // closed
        val closed = env.getParkSchedule(christmas, ParkId(HARBOR_POINT), false, env.telemetry.createSpan("test", "schedule"))
            .blockingGet()
        // A closed day yields no items at all rather than a closed park item, yet nextDay still
        // moves forward.
        assertEquals(emptyList<Any>(), closed.items)
        assertEquals(christmas.plusDays(1), closed.nextDay)
    }
}

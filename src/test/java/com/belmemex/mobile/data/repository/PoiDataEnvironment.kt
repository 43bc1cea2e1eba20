/*
 * Assembles the POI, restaurant hours, availability and schedule repositories by hand on one
 * ParkApiEnvironment. All of them share its Room database, Retrofit instance, Moshi, logger and
 * preferences, so every call goes to the same server and cache. The restaurant hours repository is
 * built first because the POI repository takes it as an argument. getParkSchedule joins the
 * schedule and availability repositories, and close delegates to the park environment.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.mapper.maps.CoordinateEntityMapper
import com.belmemex.mobile.data.mapper.maps.PointOfInterestEntityMapper
import com.belmemex.mobile.data.mapper.maps.cache.CoordinateResponseMapper
import com.belmemex.mobile.data.mapper.maps.cache.PointOfInterestResponseMapper
import com.belmemex.mobile.data.mapper.poi.ParkAvailabilityResponseMapper
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursEntityMapper
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursRemoteMapper
import com.belmemex.mobile.data.mapper.poi.ShowTimeResponseMapper
import com.belmemex.mobile.data.mapper.poi.cache.PoiAvailabilityEntityMapper
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityMapper
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexRemoteMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemRemoteMapper
import com.belmemex.mobile.data.utils.CoralResponseMapper
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.time.GetCurrentDateInZone
import com.belmemex.mobile.domain.interactor.parks.time.GetParkDate
import com.belmemex.mobile.domain.interactor.schedule.GetParkScheduleForSelectedDate
import com.belmemex.mobile.remote.NetworkModule
import com.belmemex.mobile.wrappers.reporting.EmptyTelemetryService
import dagger.Lazy

/**
 * The POI, availability and schedule repositories on top of the park environment, built with the
 * arguments the Hilt component gives them.
 */
class PoiDataEnvironment : AutoCloseable {
    /**
     * Holds the server, database and preferences, which tests reach directly for DAO reads and to
     * close the server.
     */
    val park = ParkApiEnvironment()
    /**
     * Wraps the park's own preferences in dagger.Lazy, the form these repositories take them in.
     */
    private val prefs = Lazy { park.prefs }
    /**
     * The POI API is built on the park Retrofit, so its calls go to the same server as the park
     * calls.
     */
    private val poiApi = NetworkModule.providesPOIApi(park.retrofit)
    val telemetry = EmptyTelemetryService()

    /**
     * GetParkDate is built from the park details use case and the current date in a zone, so
     * restaurant hours come for the park's current day.
     */
    val restaurantHoursRepository = DefaultRestaurantHoursRepository(
        park.database, poiApi, prefs,
        GetParkDate(GetParkDetails(park.parkRepository), GetCurrentDateInZone()),
        RestaurantHoursRemoteMapper(), RestaurantHoursEntityMapper(park.swLogger)
    )
    /**
     * Takes the restaurant hours repository above, which is how the POIs it returns carry their
     * hours.
     */
    val poiRepository = DefaultPointOfInterestRepository(
        park.database, poiApi, restaurantHoursRepository, prefs,
        PointOfInterestEntityMapper(park.moshi, CoordinateEntityMapper()),
        PointOfInterestResponseMapper(CoordinateResponseMapper(), park.swLogger, park.moshi),
        AvailabilityIndexRemoteMapper(park.swLogger),
        AvailabilityIndexEntityMapper(park.swLogger),
        ParkAvailabilityResponseMapper(park.moshi, ShowTimeResponseMapper()),
        PoiAvailabilityEntityMapper(park.moshi),
        CoralResponseMapper(park.moshi),
        park.swLogger
    )
    /**
     * Has its own availability API on the shared Retrofit and reads the same preferences as the
     * other repositories.
     */
    val availabilityRepositoryV2 = DefaultAvailabilityRepositoryV2(
        park.database, NetworkModule.providesAvailabilityApi(park.retrofit), prefs,
        AvailabilityIndexRemoteMapper(park.swLogger), AvailabilityIndexEntityMapper(park.swLogger), park.swLogger
    )
    /**
     * Shares the telemetry service above, from which tests create the spans they pass into
     * schedule calls.
     */
    val scheduleRepository = DefaultScheduleRepository(
        park.database, NetworkModule.providesScheduleApi(park.retrofit), prefs,
        ScheduleItemRemoteMapper(park.swLogger), ScheduleItemEntityMapper(park.swLogger), park.swLogger, telemetry
    )
    /**
     * Built once here so tests can invoke it directly with a date, a park, a reload flag and a
     * span.
     */
    val getParkSchedule = GetParkScheduleForSelectedDate(scheduleRepository, availabilityRepositoryV2)

    override fun close() = park.close()

    companion object {
        // Ids of POIs in the server's data, which tests use to pick single entries.
        const val TIDAL_TWISTER = "501bd2a8-8960-404c-9a3d-2d122071e2e1"
        const val REEF_RAPIDS = "03729659-67ed-4586-8b0e-0452129408e3"
        const val SEA_LION_REVUE = "2594e80c-aea7-4707-a0d2-35191f243d23"
        const val DOCKSIDE_GRILL = "11586e68-6897-4ca3-b250-79c9fa3b6629"
    }
}

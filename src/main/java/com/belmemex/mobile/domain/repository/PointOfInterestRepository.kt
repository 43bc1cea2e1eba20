package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.PoiId
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime
import kotlin.Result

interface PointOfInterestRepository {
    /**
     * date is a String here, while the availability calls take ZonedDateTime. It follows the
     * defaulted forceReload, so it must be passed by name when forceReload is omitted.
     */
    fun getAllPointsOfInterestForDate(parkId: String, includeAvailability: Boolean, forceReload: Boolean = false, date: String): Flowable<Resource<List<PointOfInterest>>>
    /**
     * This overload takes ParkId instead of String. It has no includeAvailability and no default
     * forceReload, and it wraps in Result instead of Resource.
     */
    fun getAllPointsOfInterest(parkId: ParkId, forceReload: Boolean): Flowable<Result<List<PointOfInterest>>>
    fun getAllPointsOfInterest(parkId: String, includeAvailability: Boolean, forceReload: Boolean = false): Flowable<Resource<List<PointOfInterest>>>
    fun getPointOfInterests(parkId: String, pointOfInterestIds: List<String>): Flowable<Resource<List<PointOfInterest>>>
    fun clearCacheTime()
    fun filteredSearch(parkId: String, searchString: String): Single<List<PointOfInterest>>

    fun getPointOfInterest(parkId: ParkId, pointOfInterestId: PoiId, forceReload: Boolean = false): Flowable<Result<PointOfInterest>>

    /**
     * This is the single-POI form of the whole-park getPoiAvailability below, with the same
     * queryDate and forceReload meaning.
     */
    fun getPoiAvailability(
        parkId: ParkId,
        pointOfInterestId: PoiId,
        queryDate: ZonedDateTime,
        forceReload: Boolean
    ): Flowable<Result<List<AvailabilityIndex>>>

    /**
     * Retrieves an index of POI availability data.
     * @param parkId - Which park to get POI Availability data for.
     * @param queryDate - The start time to retrieve POI Availability data for. (Provide the start of day to retrieve an entire day's worth of POI Availability)
     * @param forceReload - Whether this data should be loaded from cache or not.
     * @return A list of POI Availability objects in a [Result] wrapping.
     */
    fun getPoiAvailability(parkId: ParkId, queryDate: ZonedDateTime, forceReload: Boolean): Flowable<Result<List<AvailabilityIndex>>>
}

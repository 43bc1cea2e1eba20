/*
 * Declares Retrofit endpoints for a park's points of interest, restaurant hours and availability,
 * resolved against the park Retrofit's base URL. Methods returning Response emit non-2xx replies
 * as values for the caller to check. Plain Single methods fail with an HttpException instead.
 */
package com.belmemex.mobile.remote

import com.belmemex.mobile.remote.model.park.ParkAvailabilityResponse
import com.belmemex.mobile.remote.model.park.PointOfInterestRemote
import com.belmemex.mobile.remote.model.park.RestaurantHoursRemote
import com.belmemex.mobile.remote.model.v2.AvailabilityIndexRemote

import io.reactivex.rxjava3.core.Single

import java.util.UUID

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface PointOfInterestApi {
    /**
     * A null cacheControl leaves the header off, so the cache uses its default rules.
     * getAllPoiForDate calls the same path but adds searchDate and fails on non-2xx.
     */
    @GET("v1/park/{parkId}/poi")
    fun getAllPoi(
        @Path("parkId") parkId: UUID,
        @Header("Cache-Control") cacheControl: String?
    ): Single<Response<List<PointOfInterestRemote>>>

    @GET("v1/park/{parkId}/poi")
    fun getAllPoiForDate(
        @Path("parkId") parkId: UUID,
        @Query("searchDate") searchDate: String,
        @Header("Cache-Control") cacheControl: String?
    ): Single<List<PointOfInterestRemote>>

    /**
     * The query names here are capitalized, unlike the other endpoints, and are sent exactly as
     * written.
     */
    @GET("v1/park/{parkId}/poi/restaurants")
    fun getRestaurantHours(
        @Path("parkId") parkId: String,
        @Query("StartDate") startDate: String,
        @Query("EndDate") endDate: String,
        @Query("AttractionId") attractionId: String
    ): Single<List<RestaurantHoursRemote>>

    @GET("v1/park/{parkId}/poi/{poiId}")
    fun getPoiInfo(
        @Path("parkId") parkId: UUID,
        @Path("poiId") poiId: UUID
    ): Single<Response<PointOfInterestRemote>>

    /**
     * Same path as getParkAvailability, trailing slash included, but adds searchDate and takes
     * parkId as a String.
     */
    @GET("v1/park/{parkId}/availability/")
    fun getParkAvailabilityForDate(
        @Path("parkId") parkId: String,
        @Query("searchDate") searchDate: String
    ): Single<ParkAvailabilityResponse>

    @GET("v1/park/{parkId}/availability/")
    fun getParkAvailability(
        @Path("parkId") parkId: UUID
    ): Single<ParkAvailabilityResponse>

    @GET("v2/brands/{brandId}/parks/{parkId}/pois/availability")
    fun getV2PoisAvailability(
        @Path("brandId") brandId: String,
        @Path("parkId") parkId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Header("Cache-Control") cacheControl: String?
    ): Single<Response<List<AvailabilityIndexRemote>>>
}

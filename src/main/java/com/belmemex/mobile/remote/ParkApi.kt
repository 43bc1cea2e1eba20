/*
 * Declares Retrofit endpoints for park listings and details. Each relative path is resolved
 * against the park Retrofit's base URL.
 */
package com.belmemex.mobile.remote

import com.belmemex.mobile.remote.model.park.ParkDetailResponse
import com.belmemex.mobile.remote.model.park.ParkListingResponse
import com.belmemex.mobile.remote.model.park.V2ParkDetailResponse

import io.reactivex.rxjava3.core.Single

import java.time.Instant
import java.util.UUID

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ParkApi {
    @GET("v1/park")
    fun getAllParks(): Single<List<ParkListingResponse>>

    @GET("v1/park/{parkId}")
    fun getParkDetailsForDate(
        @Path("parkId") parkId: UUID,
        @Query("searchDate") searchDate: Instant
    ): Single<ParkDetailResponse>

    /**
     * Returns Response, so non-2xx replies arrive as values rather than errors. A null
     * cacheControl omits the header; otherwise the header steers the shared HTTP cache.
     */
    @GET("v2/brands/{brandId}/parks/{parkId}")
    fun getV2ParkDetails(
        @Path("brandId") brandId: String,
        @Path("parkId") parkId: UUID,
        @Header("Cache-Control") cacheControl: String?
    ): Single<Response<V2ParkDetailResponse>>
}

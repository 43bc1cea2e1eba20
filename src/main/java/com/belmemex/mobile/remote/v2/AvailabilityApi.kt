package com.belmemex.mobile.remote.v2

import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.remote.model.v2.AvailabilityIndexRemote
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface AvailabilityApi {
    /**
     * Every availability entry (park hours, rides, shows, events, products) of the park that falls
     * between startDate and endDate, both ISO-8601 instants.
     */
    @GET("v2/brands/{brandId}/parks/{parkId}/availability")
    fun getAvailabilityForDateRange(
        @Path("brandId") brandId: String,
        @Path("parkId") parkId: ParkId,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Header("Cache-Control") cacheControl: String?
    ): Single<List<AvailabilityIndexRemote>>
}

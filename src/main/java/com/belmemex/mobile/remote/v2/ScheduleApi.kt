package com.belmemex.mobile.remote.v2

import com.belmemex.mobile.remote.model.v2.AvailabilityIndexRemote
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ScheduleApi {
    /**
     * The park's schedule (its hours, shows, events and ticketed items) for the park-local day of
     * date, an ISO-8601 instant.
     */
    @GET("v2/brands/{brandId}/parks/{parkId}/schedule")
    fun getScheduleForDate(
        @Path("brandId") brandId: String,
        @Path("parkId") parkId: String,
        @Query("date") date: String,
        @Header("Cache-Control") cacheControl: String?
    ): Single<List<AvailabilityIndexRemote>>
}

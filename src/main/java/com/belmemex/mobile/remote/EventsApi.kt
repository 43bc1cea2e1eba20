/*
 * Fetches one park's events as a Single list, with parkId placed into the URL path.
 */
package com.belmemex.mobile.remote

import com.belmemex.mobile.remote.model.park.ParkEventResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface EventsApi {
    @GET("v1/park/{parkId}/events")
    fun getParkEvents(@Path("parkId") parkId: String): Single<List<ParkEventResponse>>
}

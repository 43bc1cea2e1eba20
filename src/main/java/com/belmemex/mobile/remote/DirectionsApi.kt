package com.belmemex.mobile.remote

import com.belmemex.mobile.remote.model.directions.DirectionsResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The walking directions service under the Mapbox directions base URL (BaseUrlPrefs.mapBoxUrl).
 * Coordinates are written "longitude,latitude".
 */
interface DirectionsApi {
    @GET("mapbox/walking/{origin};{destination}")
    fun getRoute(
        @Path("origin") origin: String,
        @Path("destination") destination: String,
        @Query("geometries") geometries: String,
        @Query("access_token") accessToken: String
    ): Single<DirectionsResponse>
}

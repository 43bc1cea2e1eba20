package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.park.RestaurantHours
import io.reactivex.rxjava3.core.Single

interface RestaurantHoursRepository {
    /**
     * The restaurant's hours on the park's current date.
     */
    fun getHoursForAttraction(parkId: String, attractionId: String): Single<List<RestaurantHours>>

    fun clearCacheTime()
}

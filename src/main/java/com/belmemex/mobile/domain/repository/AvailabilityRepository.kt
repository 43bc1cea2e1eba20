package com.belmemex.mobile.domain.repository

import io.reactivex.rxjava3.core.Single

interface AvailabilityRepository {
    /**
     * The last known wait, in minutes, of the ride with this POI id.
     */
    fun getWaitTimeForPoi(poiId: String): Single<Int>
}

package com.belmemex.mobile.data.repository

import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.domain.repository.AvailabilityRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Wait times from the POI availability last stored for the park; -1 when a POI has none.
 */
class DefaultAvailabilityRepository @Inject constructor(
    cacheDatabase: CacheDatabase
) : AvailabilityRepository {
    private val poiAvailabilityDao = cacheDatabase.poiAvailabilityDao()

    override fun getWaitTimeForPoi(poiId: String): Single<Int> =
        poiAvailabilityDao.getPoiAvailability(poiId.lowercase())
            .map { it.waitTimeMinutes ?: -1 }
}

/*
 * Converts one remote restaurant-hours entry to a cache row, copying its five fields; open and
 * close become restaurantOpen and restaurantClose.
 */
package com.belmemex.mobile.data.mapper.poi

import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.park.RestaurantHoursRemote
import javax.inject.Inject

class RestaurantHoursRemoteMapper @Inject constructor() :
    Mapper<RestaurantHoursRemote, RestaurantHoursEntity?>() {
    /**
     * Returns null for an entry missing any of its fields.
     */
    override fun map(t: RestaurantHoursRemote): RestaurantHoursEntity? {
        // Each elvis return leaves the function before the entity is built, so a partial row is
        // never made.
        return RestaurantHoursEntity(
            attractionId = t.attractionId ?: return null,
            date = t.date ?: return null,
            timeZone = t.timeZone ?: return null,
            restaurantOpen = t.open ?: return null,
            restaurantClose = t.close ?: return null
        )
    }
}

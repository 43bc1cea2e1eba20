/*
 * Converts a cached restaurant-hours row into the domain RestaurantHours, copying date, time zone
 * and open and close times one to one. Construction runs inside runCatching, so any exception is
 * logged and recorded through swLogger, and the mapper returns null instead of throwing; callers
 * must handle null.
 */
package com.belmemex.mobile.data.mapper.poi

import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.RestaurantHours
import com.belmemex.mobile.wrappers.reporting.SWLogger

import javax.inject.Inject

class RestaurantHoursEntityMapper @Inject constructor(val swLogger: SWLogger) :
    Mapper<RestaurantHoursEntity, RestaurantHours?>() {
    override fun map(t: RestaurantHoursEntity): RestaurantHours? {
        return runCatching {
            RestaurantHours(
                date = t.date,
                timeZone = t.timeZone,
                openTime = t.restaurantOpen,
                closeTime = t.restaurantClose
            )
        }
            .onFailure { exception ->
                swLogger.logError("Failed to map: Restaurant Entity $t to Restaurant Hours", swLogger)
                swLogger.record(exception, swLogger)
            }
            .getOrNull()
    }
}

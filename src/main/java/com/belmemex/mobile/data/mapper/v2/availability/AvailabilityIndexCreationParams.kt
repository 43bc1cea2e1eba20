/*
 * Pairs a cached availability row with a zone so AvailabilityIndexEntityMapper can build zoned
 * times.
 */
package com.belmemex.mobile.data.mapper.v2.availability

import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity

import java.time.ZoneId

data class AvailabilityIndexCreationParams(
    val availabilityIndexEntity: AvailabilityIndexEntity,
    val zoneId: ZoneId
)

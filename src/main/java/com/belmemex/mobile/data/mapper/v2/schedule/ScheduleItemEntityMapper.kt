/*
 * Converts a cached schedule entity into a domain ScheduleItem, turning its stored start and end
 * instants into zoned times in the caller's zone. Any exception during construction or conversion
 * is logged and turns into a null result instead of propagating, so callers must expect null.
 */
package com.belmemex.mobile.data.mapper.v2.schedule

import com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity
import com.belmemex.mobile.data.utils.toAvailabilityFor
import com.belmemex.mobile.data.utils.toAvailabilityStatus
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import com.belmemex.mobile.wrappers.reporting.SWLogger
import java.time.ZoneId
import javax.inject.Inject

class ScheduleItemEntityMapper @Inject constructor(
    private val swLogger: SWLogger
) : Mapper<ScheduleItemEntityMapper.Params, ScheduleItem?>() {
    override fun map(t: Params): ScheduleItem? {
        // The availability-for and status strings go through conversion helpers; if any step here
        // throws, runCatching catches it and the item is reported as null.
        runCatching {
            ScheduleItem(
                t.scheduleEntity.itemId,
                t.scheduleEntity.name,
                t.scheduleEntity.imageUrl,
                t.scheduleEntity.closedImageUrl,
                t.scheduleEntity.availabilityFor.toAvailabilityFor(),
                t.scheduleEntity.startTime.atZone(t.zoneId),
                t.scheduleEntity.endTime.atZone(t.zoneId),
                t.scheduleEntity.status.toAvailabilityStatus()
            )
        }.onFailure {
            swLogger.logError("Error mapping ScheduleItem Entity to Item - Error: ${it.message}, Item: $t", this)
        }.getOrNull()?.let {
            return it
        }
        return null
    }

    /**
     * Pairs the entity with the zone used to convert its start and end instants.
     */
    data class Params(
        val scheduleEntity: ScheduleItemEntity,
        val zoneId: ZoneId
    )
}

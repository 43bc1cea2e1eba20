/*
 * Builds a cache entity for one park day from a remote availability record, lowercasing the item
 * and park IDs and parsing the offset timestamp strings into instants. Item ID, name,
 * availability-for, available-from and available-to are asserted non-null, so a missing one or an
 * unparseable timestamp throws inside runCatching. That failure is logged together with the params
 * and the mapper returns null. Optional fields fall back to defaults instead.
 */
package com.belmemex.mobile.data.mapper.v2.schedule

import com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.wrappers.reporting.SWLogger
import java.time.OffsetDateTime
import javax.inject.Inject

class ScheduleItemRemoteMapper @Inject constructor(
    private val swLogger: SWLogger
) : Mapper<ScheduleItemEntityCreationParams, ScheduleItemEntity?>() {
    override fun map(scheduleItemEntityCreationParams: ScheduleItemEntityCreationParams): ScheduleItemEntity? {
        runCatching {
            // Missing image URLs become empty strings, a missing waitTime becomes 0 and a missing
            // status becomes "closed", while a present status is lowercased. Parsing keeps the
            // absolute moment, so 10:00 with offset +02:00 is stored as the instant 08:00 UTC.
            ScheduleItemEntity(
                itemId = scheduleItemEntityCreationParams.availabilityIndexRemote.itemId!!.lowercase(),
                parkId = scheduleItemEntityCreationParams.parkId.lowercase(),
                scheduleDate = scheduleItemEntityCreationParams.scheduleDate.toLocalDate(),
                name = scheduleItemEntityCreationParams.availabilityIndexRemote.name!!,
                imageUrl = scheduleItemEntityCreationParams.availabilityIndexRemote.imageUrl ?: "",
                closedImageUrl = scheduleItemEntityCreationParams.availabilityIndexRemote.closedImageUrl ?: "",
                availabilityFor = scheduleItemEntityCreationParams.availabilityIndexRemote.availabilityFor!!,
                startTime = OffsetDateTime.parse(scheduleItemEntityCreationParams.availabilityIndexRemote.availableFrom!!).toInstant(),
                endTime = OffsetDateTime.parse(scheduleItemEntityCreationParams.availabilityIndexRemote.availableTo!!).toInstant(),
                waitTime = scheduleItemEntityCreationParams.availabilityIndexRemote.waitTime ?: 0,
                status = scheduleItemEntityCreationParams.availabilityIndexRemote.status?.lowercase() ?: "closed"
            )
        }.onFailure {
            swLogger.logError("Error mapping ScheduleItem Remote to Entity - Error: ${it.message}, Item: $scheduleItemEntityCreationParams", this)
        }.getOrNull()?.let {
            return it
        }
        return null
    }
}

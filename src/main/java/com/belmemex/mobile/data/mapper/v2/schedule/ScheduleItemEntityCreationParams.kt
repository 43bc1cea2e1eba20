/*
 * Bundles a park ID, one schedule day and one remote availability record as the input to
 * ScheduleItemRemoteMapper.
 */
package com.belmemex.mobile.data.mapper.v2.schedule

import com.belmemex.mobile.remote.model.v2.AvailabilityIndexRemote
import java.time.ZonedDateTime

data class ScheduleItemEntityCreationParams(
    val parkId: String,
    val scheduleDate: ZonedDateTime,
    val availabilityIndexRemote: AvailabilityIndexRemote
)

package com.belmemex.mobile.data.mapper.park

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.GuideHeaderData
import com.belmemex.mobile.domain.model.park.GuideHeaderMapRequest
import java.time.ZonedDateTime
import javax.inject.Inject

/** Finds the park's hours for today in the park's own time zone. */
class ParkHoursGuideHeaderMapper @Inject constructor() : Mapper<GuideHeaderMapRequest, GuideHeaderData>() {
    override fun map(t: GuideHeaderMapRequest): GuideHeaderData {
        val details = t.parkDetails
        val now = (t.now ?: ZonedDateTime.now())
            .let { time -> details?.let { time.withZoneSameInstant(it.timeZone.toZoneId()) } ?: time }
            .toLocalDateTime()
        val todaysHours = details?.parkHours?.firstOrNull { it.openTime.toLocalDate() == now.toLocalDate() }
        return GuideHeaderData(
            parkName = details?.parkName.orEmpty(),
            todaysHours = todaysHours,
            isOpenNow = todaysHours != null && !now.isBefore(todaysHours.openTime) && now.isBefore(todaysHours.closesAt),
        )
    }
}

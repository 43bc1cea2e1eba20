package com.belmemex.mobile.domain.interactor.parks.time

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone
import javax.inject.Inject

/**
 * The start of today in the given zone, e.g. the park's, whatever the device's zone is.
 */
class GetTodayInZone @Inject constructor() {
    operator fun invoke(zoneId: ZoneId): ZonedDateTime = LocalDate.now(zoneId).atStartOfDay(zoneId)

    operator fun invoke(timeZone: TimeZone): ZonedDateTime = invoke(timeZone.toZoneId())
}

package com.belmemex.mobile.domain.interactor.parks.time

import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject

/**
 * The date it is now in the given zone.
 */
class GetCurrentDateInZone @Inject constructor() {
    operator fun invoke(zoneId: ZoneId): LocalDate = LocalDate.now(zoneId)
}

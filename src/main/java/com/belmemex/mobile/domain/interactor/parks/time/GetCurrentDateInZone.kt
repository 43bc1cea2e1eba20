package com.belmemex.mobile.domain.interactor.parks.time

import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject

/** Today's date in the given zone, e.g. the park's. */
class GetCurrentDateInZone @Inject constructor() {
    operator fun invoke(zoneId: ZoneId): LocalDate = LocalDate.now(zoneId)
}

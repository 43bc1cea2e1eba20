package com.belmemex.mobile.domain.interactor.parks.time

import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

/**
 * The date it is now at the park, in the park's own time zone.
 */
class GetParkDate @Inject constructor(
    private val getParkDetails: GetParkDetails,
    private val getCurrentDateInZone: GetCurrentDateInZone
) {
    operator fun invoke(parkId: String): Single<LocalDate> =
        getParkDetails(parkId)
            .filter { it.data != null }
            .firstOrError()
            .map { getCurrentDateInZone(it.data!!.timeZone.toZoneId()) }
}

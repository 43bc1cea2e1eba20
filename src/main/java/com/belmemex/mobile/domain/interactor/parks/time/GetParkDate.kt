package com.belmemex.mobile.domain.interactor.parks.time

import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import javax.inject.Inject

/**
 * Today's date at the park, in the park's own time zone; fails when the park's details can't be
 * had.
 */
class GetParkDate @Inject constructor(
    private val getParkDetails: GetParkDetails,
    private val getCurrentDateInZone: GetCurrentDateInZone
) {
    operator fun invoke(parkId: String) = getParkDetails(parkId)
        .filter { it.data != null }
        .firstOrError()
        .map { getCurrentDateInZone(it.data!!.timeZone.toZoneId()) }
}

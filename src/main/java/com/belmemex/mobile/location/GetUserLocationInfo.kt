package com.belmemex.mobile.location

import javax.inject.Inject

/**
 * Where the user is; without a known location, not in the park and with no coordinates.
 */
class GetUserLocationInfo @Inject constructor(
    private val userLocationRepository: DefaultUserLocationRepository
) {
    operator fun invoke(): UserLocationInfo =
        userLocationRepository.getUserLocationInfo() ?: UserLocationInfo(isInPark = false, lat = null, lng = null)
}

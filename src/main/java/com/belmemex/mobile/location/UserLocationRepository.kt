package com.belmemex.mobile.location

/**
 * Where the user is, as far as the app knows, relative to the selected park.
 */
interface UserLocationRepository {
    /** The last known location, or null when there is none or no permission to read it. */
    fun getUserLocationInfo(): UserLocationInfo?
}

data class UserLocationInfo(
    val isInPark: Boolean,
    val lat: Double?,
    val lng: Double?
)

package com.belmemex.mobile.domain.repository.v2.schedule

/**
 * What an availability entry is for, as the API's AvailabilityFor names it.
 */
enum class AvailabilityFor {
    Parks,
    Shows,
    Events,
    Products,
    Rides
}

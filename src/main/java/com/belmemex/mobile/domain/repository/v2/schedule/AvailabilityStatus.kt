package com.belmemex.mobile.domain.repository.v2.schedule

/**
 * Whether an availability entry is open, as the API's Status names it.
 */
enum class AvailabilityStatus {
    Open,
    Closed
}

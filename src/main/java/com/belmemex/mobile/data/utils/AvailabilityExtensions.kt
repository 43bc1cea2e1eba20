package com.belmemex.mobile.data.utils

import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityFor
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityStatus

/**
 * The AvailabilityFor the API names, ignoring case; throws on any other value.
 */
fun String.toAvailabilityFor(): AvailabilityFor =
    AvailabilityFor.values().first { it.name.equals(this, ignoreCase = true) }

/**
 * The AvailabilityStatus the API names, ignoring case; throws on any other value.
 */
fun String.toAvailabilityStatus(): AvailabilityStatus =
    AvailabilityStatus.values().first { it.name.equals(this, ignoreCase = true) }

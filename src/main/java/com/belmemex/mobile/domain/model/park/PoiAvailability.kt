package com.belmemex.mobile.domain.model.park

import java.io.Serializable

/**
 * Availability of one point of interest: a wait time for rides, show times for shows.
 */
data class PoiAvailability(
    val itemId: String,
    val attractionAvailability: AttractionWaitTime?,
    val showAvailability: ShowAvailability?
) : Serializable

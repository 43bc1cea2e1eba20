package com.belmemex.mobile.domain.model.park

import java.io.Serializable

/**
 * A restaurant's hours on one date (yyyy-MM-dd), in the park's time zone id, opening and closing
 * as local times (HH:mm).
 */
data class RestaurantHours(
    val date: String,
    val timeZone: String,
    val openTime: String,
    val closeTime: String
) : Serializable

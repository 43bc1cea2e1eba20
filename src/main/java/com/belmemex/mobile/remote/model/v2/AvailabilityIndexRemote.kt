/*
 * Holds one availability entry decoded from JSON by Moshi; every property is nullable and has a
 * default value.
 */
package com.belmemex.mobile.remote.model.v2

import com.squareup.moshi.Json

data class AvailabilityIndexRemote(
    @Json(name = "ItemId")
    val itemId: String? = null,
    @Json(name = "Name")
    val name: String? = null,
    @Json(name = "ImageUrl")
    val imageUrl: String? = null,
    @Json(name = "ClosedImageUrl")
    val closedImageUrl: String? = null,
    @Json(name = "AvailabilityFor")
    val availabilityFor: String? = null,
    @Json(name = "AvailableFrom")
    val availableFrom: String? = null,
    @Json(name = "AvailableTo")
    val availableTo: String? = null,
    @Json(name = "WaitTime")
    val waitTime: Int? = null,
    @Json(name = "Status")
    val status: String? = null,
    @Json(name = "StatusExplanation")
    val statusExplanation: String? = null,
    @Json(name = "WaitTimeExpireValue")
    val waitTimeExpireValue: Int? = 0
)

package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

/**
 * One park of the v1 park list; the list holds parks of every brand.
 */
data class ParkListingResponse(
    @Json(name = "Id") val parkId: String?,
    @Json(name = "Name") val name: String,
    @Json(name = "Brand") val brand: String,
    @Json(name = "UriId") val uriId: String
)

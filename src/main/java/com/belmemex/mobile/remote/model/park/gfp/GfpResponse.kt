package com.belmemex.mobile.remote.model.park.gfp

import com.squareup.moshi.Json

/**
 * One product-catalog entry of a point of interest.
 */
data class GfpResponse(
    @Json(name = "GFPId") val gfpId: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "CallToActionLabel") val callToActionLabel: String?
)

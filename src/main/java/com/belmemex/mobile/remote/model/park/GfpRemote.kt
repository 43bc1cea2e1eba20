/*
 * Moshi-mapped record whose two capitalized JSON keys become nullable properties defaulting to
 * null.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class GfpRemote(
    @Json(name = "CallToActionLabel") val ctaLabel: String? = null,
    @Json(name = "GFPId") val gfpId: String? = null
)

/*
 * Serializable catalog entry read by Moshi from the keys GFPId, Name and CallToActionLabel, where
 * only the id is non-null.
 */
package com.belmemex.mobile.domain.model.park

import com.squareup.moshi.Json
import java.io.Serializable

data class POICatalog(
    @Json(name = "GFPId") val GFPId: String,
    @Json(name = "Name") val name: String?,
    @Json(name = "CallToActionLabel") val callToActionLabel: String?
) : Serializable

/*
 * Moshi model of a brand's details; a missing Parks field gives an empty list.
 */
package com.belmemex.mobile.remote.model.brands

import com.squareup.moshi.Json

data class BrandDetailsResponse(
    @Json(name = "Name") val brandName: String,
    @Json(name = "Id") val brandId: String,
    @Json(name = "Parks") val parks: List<V2ParkIndexRemote> = emptyList(),
)

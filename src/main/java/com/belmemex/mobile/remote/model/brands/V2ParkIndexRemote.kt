/*
 * Moshi model of one park listed under a brand, read from capitalized JSON keys.
 */
package com.belmemex.mobile.remote.model.brands

import com.squareup.moshi.Json

data class V2ParkIndexRemote(
    @Json(name = "Id") val parkId: String,
    @Json(name = "Name") val parkName: String,
    @Json(name = "CitySlug") val citySlug: String,
    @Json(name = "BrandId") val brandId: String,
)

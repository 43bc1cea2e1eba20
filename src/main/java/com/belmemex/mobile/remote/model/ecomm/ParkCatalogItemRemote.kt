/*
 * One entry in a park's catalog. CatalogId and Name are required; Description and Thumbnail may be
 * null.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.squareup.moshi.Json

data class ParkCatalogItemRemote(
    @Json(name = "CatalogId") val catalogId: String,
    @Json(name = "Name") val name: String,
    @Json(name = "Description") val description: String? = null,
    @Json(name = "Thumbnail") val thumbnail: String? = null,
)

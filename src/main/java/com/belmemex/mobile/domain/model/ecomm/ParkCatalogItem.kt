package com.belmemex.mobile.domain.model.ecomm

/** One catalog of a park's web shop. */
data class ParkCatalogItem(
    val catalogId: String,
    val parkId: String,
    val name: String,
    val description: String,
    val thumbnail: String?,
)

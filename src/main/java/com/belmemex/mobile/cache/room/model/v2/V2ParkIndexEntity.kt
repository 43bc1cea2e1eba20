/*
 * Immutable value linking a park id and name to a brand id and city slug.
 */
package com.belmemex.mobile.cache.room.model.v2

data class V2ParkIndexEntity(
    val parkId: String,
    val parkName: String,
    val brandId: String,
    val citySlug: String
)

/*
 * Immutable record of a park's name, city slug, brand, theme and timezone.
 */
package com.belmemex.mobile.cache.room.model.v2

data class V2ParkDetailEntity(
    val id: String,
    val name: String,
    val citySlug: String,
    val brand: String,
    val salesChannel: String,
    val theme: String,
    val timezone: String
)

/*
 * One park in the parkList table, one row per parkId.
 */
package com.belmemex.mobile.cache.room.model.park

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "parkList")
data class ParkListingEntity(
    @PrimaryKey val parkId: String,
    val name: String,
    val brand: String,
    val uriId: String
)

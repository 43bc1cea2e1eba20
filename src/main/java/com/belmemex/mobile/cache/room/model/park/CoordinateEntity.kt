/*
 * Latitude-longitude pair with a generated id, embedded in park detail and point-of-interest rows.
 */
package com.belmemex.mobile.cache.room.model.park

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "coordinate")
data class CoordinateEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val latitude: Float,
    val longitude: Float
)

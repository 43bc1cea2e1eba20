package com.belmemex.mobile.cache.room.model.v2

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.Instant

/**
 * id alone is the key. availableFrom is compared in SQL against epoch milliseconds, so its stored
 * form must stay in milliseconds.
 */
@Entity(tableName = "available_indices", primaryKeys = ["id"])
data class AvailabilityIndexEntity(
    @ColumnInfo(name = "id") var id: String,
    val itemId: String,
    val name: String,
    val parkId: String,
    val imageUrl: String,
    val closeImageUrl: String,
    val availabilityFor: String,
    val availableFrom: Instant,
    val availableTo: Instant,
    val waitTime: Int?,
    val status: String,
    val statusExplanation: String?,
    val source: String
)

package com.belmemex.mobile.cache.room.model.v2

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.Instant

/**
 * id alone is the key. availableFrom and availableTo are stored as ISO-8601 text through
 * Converters and compared as text in SQL, so their stored form must keep a fixed width.
 */
@Entity(tableName = "availability_index", primaryKeys = ["id"])
data class AvailabilityIndexEntity(
    @ColumnInfo(name = "id") var id: String,
    @ColumnInfo(name = "item_id") val itemId: String,
    val name: String,
    @ColumnInfo(name = "park_id") val parkId: String,
    @ColumnInfo(name = "image_url") val imageUrl: String,
    @ColumnInfo(name = "close_image_url") val closeImageUrl: String,
    @ColumnInfo(name = "availability_for") val availabilityFor: String,
    @ColumnInfo(name = "available_from") val availableFrom: Instant,
    @ColumnInfo(name = "available_to") val availableTo: Instant,
    @ColumnInfo(name = "wait_time") val waitTime: Int?,
    val status: String,
    @ColumnInfo(name = "status_explanation") val statusExplanation: String?,
    val source: String
)

package com.belmemex.mobile.cache.room.model.v2.schedule

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant
import java.time.LocalDate

/**
 * One row of a park's schedule for a day; the columns are those of the schedule_item table.
 */
@Entity(tableName = "schedule_item")
data class ScheduleItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    @ColumnInfo(name = "item_id") val itemId: String,
    @ColumnInfo(name = "schedule_date") val scheduleDate: LocalDate,
    @ColumnInfo(name = "park_id") val parkId: String,
    val name: String,
    @ColumnInfo(name = "image_url") val imageUrl: String,
    @ColumnInfo(name = "closed_image_url") val closedImageUrl: String,
    @ColumnInfo(name = "availability_for") val availabilityFor: String,
    @ColumnInfo(name = "available_from") val startTime: Instant,
    @ColumnInfo(name = "available_to") val endTime: Instant,
    @ColumnInfo(name = "wait_time") val waitTime: Int,
    val status: String
)

package com.belmemex.mobile.cache.room.model.park

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One POI's availability for a search date; show_times holds the park-local times as JSON.
 */
@Entity(tableName = "poi_availability")
data class PoiAvailabilityEntity(
    @PrimaryKey @ColumnInfo(name = "poi_id") val poiId: String,
    @ColumnInfo(name = "search_date") val searchDate: String,
    @ColumnInfo(name = "park_id") val parkId: String,
    @ColumnInfo(name = "wait_time_minutes") val waitTimeMinutes: Int?,
    @ColumnInfo(name = "poi_status") val poiStatus: String?,
    @ColumnInfo(name = "poi_status_display") val poiStatusDisplay: String?,
    @ColumnInfo(name = "poi_title") val poiTitle: String?,
    @ColumnInfo(name = "last_wait_update_time") val lastWaitUpdateTime: String?,
    @ColumnInfo(name = "show_times") val showTimes: String?
)

/*
 * One attraction's opening and closing text for one date, with its time zone.
 */
package com.belmemex.mobile.cache.room.model.park

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id 0 marks a new row; the insert turns 0 into NULL.
 */
@Entity(tableName = "restaurant_hours")
data class RestaurantHoursEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "attraction_id") val attractionId: String,
    val date: String,
    @ColumnInfo(name = "time_zone") val timeZone: String,
    @ColumnInfo(name = "restaurant_open") val restaurantOpen: String,
    @ColumnInfo(name = "restaurant_close") val restaurantClose: String
)

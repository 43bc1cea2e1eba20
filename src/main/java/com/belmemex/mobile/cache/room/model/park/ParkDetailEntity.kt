package com.belmemex.mobile.cache.room.model.park

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * openHours holds the park's hours as a JSON list of ParkHours; date is the day the details were
 * fetched for.
 */
@Entity(tableName = "parkDetail")
data class ParkDetailEntity(
    @PrimaryKey val parkId: String,
    val parkName: String,
    val citySlug: String,
    @ColumnInfo(name = "androidSalesChannel") val nativeSalesChannel: String,
    val theme: String,
    val brand: String,
    @ColumnInfo(name = "mapZoom") val mapZoomLevel: Double,
    val timezone: String,
    @ColumnInfo(name = "open_hours") var openHours: String,
    val mapBearing: Double,
    val mapStyle: String,
    val mapTiles: String,
    var date: Date? = null,
    @Embedded(prefix = "center_") val mapCenter: CoordinateEntity,
    @Embedded(prefix = "northEast_") val mapNorthEast: CoordinateEntity,
    @Embedded(prefix = "southWest_") val mapSouthWest: CoordinateEntity
)

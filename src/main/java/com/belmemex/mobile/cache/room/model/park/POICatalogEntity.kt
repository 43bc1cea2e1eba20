/*
 * Maps one row of poi_catalog, keyed by the first field under its given column name; name and
 * label may be null.
 */
package com.belmemex.mobile.cache.room.model.park

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "poi_catalog")
data class POICatalogEntity(
    @PrimaryKey @ColumnInfo(name = "GPFId") val GFPId: String,
    @ColumnInfo(name = "Name") val name: String?,
    @ColumnInfo(name = "CallToActionLabel") val callToActionLabel: String?
)

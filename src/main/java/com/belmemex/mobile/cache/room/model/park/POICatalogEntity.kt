package com.belmemex.mobile.cache.room.model.park

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * GFPId is the primary key, so there is one catalog row per GFPId.
 */
@Entity(tableName = "poiCatalog")
data class POICatalogEntity(
    @PrimaryKey @ColumnInfo(name = "GFPId") val GFPId: String,
    val name: String?,
    val callToActionLabel: String?
)

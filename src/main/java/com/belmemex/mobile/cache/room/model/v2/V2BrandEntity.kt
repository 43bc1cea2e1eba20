/*
 * One row of v2_brand keyed by brandId, so REPLACE inserts overwrite by brandId.
 */
package com.belmemex.mobile.cache.room.model.v2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "v2_brand"
)
data class V2BrandEntity(
    @PrimaryKey val brandId: String,
    val name: String
)

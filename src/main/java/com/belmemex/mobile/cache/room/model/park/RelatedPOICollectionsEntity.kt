package com.belmemex.mobile.cache.room.model.park

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A named group of POIs that belongs to a park event.
 */
@Entity(
    tableName = "related_poi_collections",
    foreignKeys = [ForeignKey(entity = ParkEventEntity::class, parentColumns = ["id"], childColumns = ["event_id"])]
)
data class RelatedPOICollectionsEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val name: String?,
    val description: String?,
    @ColumnInfo(name = "poi_ids_json") val poiIdsJson: String?,
    @ColumnInfo(name = "park_id") val parkId: String?,
    @ColumnInfo(name = "event_id") val eventId: String?
)

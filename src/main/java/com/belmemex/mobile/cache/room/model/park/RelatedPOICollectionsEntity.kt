package com.belmemex.mobile.cache.room.model.park

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A named group of POIs that belongs to a park event; event_id refers to park_event(id), a key the
 * schema in CacheDatabase_Impl declares.
 */
@Entity(tableName = "related_poi_collections")
data class RelatedPOICollectionsEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val name: String?,
    val description: String?,
    @ColumnInfo(name = "poi_ids_json") val poiIds: String?,
    @ColumnInfo(name = "park_id") val parkId: String?,
    @ColumnInfo(name = "event_id") val eventId: String?
)

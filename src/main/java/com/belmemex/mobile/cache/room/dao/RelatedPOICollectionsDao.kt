/*
 * Blocking Room access to related POI collection rows, read, deleted and inserted by park_id.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.belmemex.mobile.cache.room.model.park.RelatedPOICollectionsEntity

/**
 * The related_poi_collections table's DAO: a park's collections are replaced with its events.
 */
@Dao
abstract class RelatedPOICollectionsDao {
    @Query("SELECT * FROM related_poi_collections WHERE park_id = :parkId")
    abstract fun getCollectionsForPark(parkId: String): List<RelatedPOICollectionsEntity>

    @Query("DELETE FROM related_poi_collections WHERE park_id = :parkId")
    abstract fun deleteCollectionsForPark(parkId: String)

    /**
     * With no conflict strategy, a key clash aborts the batch, so an id still stored must be
     * deleted before it is inserted again.
     */
    @Insert
    abstract fun insertAll(collections: List<RelatedPOICollectionsEntity>)
}

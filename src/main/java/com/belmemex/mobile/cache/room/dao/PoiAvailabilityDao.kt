/*
 * Declares Room access to POI availability rows: a Flowable of one park's rows that re-emits when
 * the table changes, a Single for one POI, and a park-scoped replace built from delete and insert.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
abstract class PoiAvailabilityDao {
    @Query("SELECT * FROM poi_availability WHERE park_id = :parkId")
    abstract fun getAllParkAvailability(parkId: String): Flowable<List<PoiAvailabilityEntity>>

    /**
     * Fails with EmptyResultSetException when no row has this poi_id.
     */
    @Query("SELECT * FROM poi_availability WHERE poi_id = :poiId")
    abstract fun getPoiAvailability(poiId: String): Single<PoiAvailabilityEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(poiAvailability: List<PoiAvailabilityEntity>)

    @Query("DELETE FROM poi_availability WHERE park_id = :parkId")
    abstract fun deleteParkAvailability(parkId: String)

    /**
     * The park's rows are replaced in one transaction; other parks' rows stay.
     */
    @Transaction
    open fun replaceAllPoiAvailability(parkId: String, poiAvailability: List<PoiAvailabilityEntity>) {
        // The delete runs first so the park-wide delete cannot remove the rows just inserted.
        deleteParkAvailability(parkId)
        insertAll(poiAvailability)
    }
}

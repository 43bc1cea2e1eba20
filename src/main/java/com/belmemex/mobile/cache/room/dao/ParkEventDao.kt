package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.mobile.cache.room.model.park.ParkEventEntity

/**
 * The park_event table: a park's events are replaced as a whole when fetched anew.
 */
@Dao
interface ParkEventDao {
    @Query("SELECT * FROM park_event WHERE park_id = :parkId")
    fun getEventsForPark(parkId: String): List<ParkEventEntity>

    @Query("DELETE FROM park_event WHERE park_id = :parkId")
    fun deleteEventsForPark(parkId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(events: List<ParkEventEntity>)
}

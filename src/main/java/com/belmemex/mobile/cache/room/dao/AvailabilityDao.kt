/*
 * Caches availability index rows per park and per source, returning Rx types so callers choose the
 * thread. Reads select a date window, and inserts replace rows by key. The delete calls clear one
 * source, a whole park, or all rows that start before today.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.Instant

@Dao
abstract class AvailabilityDao {
    @Query(
        "SELECT * FROM available_indices " +
            "WHERE parkId = :parkId " +
            "AND ((availableFrom >= :startDate " +
            "AND availableFrom <= :endDate) " +
            "OR (availableTo >= :startDate " +
            "AND availableTo <= :endDate)) " +
            "AND source = :source"
    )
    /**
     * Both bounds are inclusive, and rows must also match parkId and source. An entry counts if
     * its start or its end falls inside the window. An entry that starts before startDate and ends
     * after endDate matches neither test and is left out.
     */
    abstract fun get(
        parkId: String,
        startDate: Instant,
        endDate: Instant,
        source: String
    ): Single<List<AvailabilityIndexEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllAvailabilityIndices(
        availabilityIndices: List<AvailabilityIndexEntity>
    ): Completable

    @Query("DELETE FROM available_indices " +
            "WHERE parkId = :parkId " +
            "AND source = :source")
    abstract fun delete(parkId: String, source: String): Completable

    @Query("DELETE FROM available_indices " + "WHERE parkId = :parkId")
    abstract fun deleteAllAvailabilityIndicesForParkId(parkId: String): Completable

    // Start of the current day as epoch milliseconds
    @Query("DELETE FROM available_indices " + "WHERE availableFrom < strftime('%s', 'now', 'start of day') * 1000")
    abstract fun deleteAllAvailabilityIndicesBeforeToday(): Completable
}

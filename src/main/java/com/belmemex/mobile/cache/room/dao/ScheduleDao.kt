/*
 * Stores schedule items per park. Reads and deletes take a ZonedDateTime that is compared directly
 * against the stored start and end columns.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime

@Dao
abstract class ScheduleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllScheduleItems(
        scheduleItems: List<ScheduleItemEntity>
    ): Completable

    /**
     * Rows must match parkId and at least one of the two bracketed pairs of comparisons, and both
     * pairs use the same date value.
     */
    @Query(
        "SELECT * FROM scheduleItems " +
            "WHERE parkId = :parkId " +
            "AND ((startTimeZoned >= :date " +
            "AND start < :date) " +
            "OR (endTimeZoned <= :date " +
            "AND end > :date))"
    )
    abstract fun getAllScheduleItemsForDate(date: ZonedDateTime, parkId: String): Single<List<ScheduleItemEntity>>


    @Query("DELETE FROM scheduleItems ")
    abstract fun deleteAllScheduleItems(): Completable

    @Query("DELETE FROM scheduleItems " + "WHERE parkId = :parkId "
            + "AND (start < :date "
            + "OR end > :date)")
    abstract fun deleteAllScheduleItemsForDate(date: ZonedDateTime, parkId: String): Completable

    /**
     * Applies to every park, unlike the date delete above, which is limited to one parkId.
     */
    @Query("DELETE FROM scheduleItems " + "WHERE start < :date")
    abstract fun deleteAllScheduleItemsBefore(date: ZonedDateTime): Completable
}

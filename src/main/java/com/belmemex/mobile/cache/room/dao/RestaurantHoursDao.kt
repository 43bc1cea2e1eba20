/*
 * Declares Room access to restaurant hours rows keyed by attraction id and date string, with a
 * Single read for one pair and a transactional replace for that same pair.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity
import io.reactivex.rxjava3.core.Single

@Dao
abstract class RestaurantHoursDao {
    @Query("SELECT * FROM restaurant_hours WHERE attraction_id = :attractionId AND date = :date")
    abstract fun getHoursForAttraction(attractionId: String, date: String): Single<List<RestaurantHoursEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(hours: List<RestaurantHoursEntity>)

    @Query("DELETE FROM restaurant_hours WHERE attraction_id = :attractionId AND date = :date")
    abstract fun deleteHoursForAttraction(attractionId: String, date: String)

    /**
     * One attraction's hours for one date are replaced in one transaction.
     */
    @Transaction
    open fun replaceHoursForAttraction(attractionId: String, date: String, hours: List<RestaurantHoursEntity>) {
        // Deleting first clears only the given pair's rows; insertAll then writes every row in
        // hours as given, replacing any row that clashes on a key.
        deleteHoursForAttraction(attractionId, date)
        insertAll(hours)
    }
}

/*
 * Reads and writes cached park details keyed by parkId. It mixes blocking writes, Flowable reads
 * that emit again when the table changes, and v2 Rx calls.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity
import com.belmemex.mobile.cache.room.model.v2.V2ParkDetailEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.Date

@Dao
interface ParkDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(parkDetail: ParkDetailEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateEntries(parkDetail: ParkDetailEntity)

    @Query("SELECT * FROM parkdetail WHERE parkId = :parkId")
    fun getParkDetails(parkId: String): Flowable<List<ParkDetailEntity>>

    @Delete
    fun delete(parkDetail: ParkDetailEntity)

    /**
     * Emits true once any detail row exists for the park and emits again whenever the table
     * changes, so callers can wait for the first write.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM parkdetail WHERE parkId = :parkId)")
    fun hasParkDetail(parkId: String): Flowable<Boolean>

    @Query("SELECT * FROM parkdetail WHERE parkId = :parkId AND date <= :date")
    fun getParkDetailsForDate(parkId: String, date: Date): Flowable<List<ParkDetailEntity>>

    // v2

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertV2(parkDetail: V2ParkDetailEntity): Completable

    /**
     * Returns the first matching row. When no row exists for parkId, the Single signals an error
     * instead of emitting null.
     */
    @Query("SELECT * FROM parkdetail WHERE parkId = :parkId")
    fun getV2ParkDetails(parkId: String): Single<V2ParkDetailEntity>
}

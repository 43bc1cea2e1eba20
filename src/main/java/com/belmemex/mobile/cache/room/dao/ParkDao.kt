/*
 * Keeps the park listing in two styles over the same table. Blocking calls take ParkListingEntity,
 * and v2 calls take V2ParkIndexEntity and return Rx types. getAllParks is a Flowable, so it emits
 * the full list again whenever the table changes.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belmemex.mobile.cache.room.model.park.ParkListingEntity
import com.belmemex.mobile.cache.room.model.v2.V2ParkIndexEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
interface ParkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(parkListing: List<ParkListingEntity>)

    /**
     * Only rows whose primary key already exists are updated, and entries with new keys are
     * ignored, unlike insertAll.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateEntries(parkListing: List<ParkListingEntity>)

    @Query("SELECT * FROM park")
    fun getAllParks(): Flowable<List<ParkListingEntity>>

    @Delete
    fun delete(parkListing: ParkListingEntity)

    @Query("DELETE FROM park")
    fun deleteAll()

    // v2

    @Query("SELECT * FROM park")
    fun v2GetAllParks(): Single<List<V2ParkIndexEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun v2InsertAll(parkListing: List<V2ParkIndexEntity>): Completable

    @Delete
    fun v2Delete(parkListing: V2ParkIndexEntity): Completable

    @Query("DELETE FROM park")
    fun v2DeleteAll(): Completable
}

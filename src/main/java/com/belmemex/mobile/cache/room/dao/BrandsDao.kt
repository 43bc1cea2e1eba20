/*
 * Stores brand data. getBrand reads it as a single row: the Single takes the first row and signals
 * an error when the table is empty, and deleteAccountData clears every row.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.mobile.cache.room.model.v2.V2BrandEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface BrandsDao {
    @Query("DELETE FROM brand")
    fun deleteAccountData(): Completable

    @Query("SELECT * FROM brand")
    fun getBrand(): Single<V2BrandEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(brandEntity: V2BrandEntity): Completable
}

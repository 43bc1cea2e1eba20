/*
 * Room access to the session account. insertAccount replaces a row with the same email, getAccount
 * returns one row or null, and deleteAll empties the table.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.mobile.cache.room.model.account.AccountEntity

@Dao
interface AccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccount(account: AccountEntity)

    @Query("SELECT * FROM account LIMIT 1")
    fun getAccount(): AccountEntity?

    @Query("DELETE FROM account")
    fun deleteAll()
}

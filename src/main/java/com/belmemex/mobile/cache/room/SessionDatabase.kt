package com.belmemex.mobile.cache.room

import androidx.room.RoomDatabase
import com.belmemex.mobile.cache.room.dao.AccountDao

/**
 * The signed-in user's data, kept apart from the cache so clearing the cache keeps the session.
 */
abstract class SessionDatabase : RoomDatabase() {
    abstract fun accountDao(): AccountDao

    companion object {
        const val NAME = "session.db"
    }
}

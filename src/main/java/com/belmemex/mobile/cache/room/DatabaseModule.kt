package com.belmemex.mobile.cache.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * The cache can always be fetched again, so a schema change drops it; the callback then clears
     * the refresh times so that the repositories reload.
     */
    @Provides
    @Singleton
    fun providesCacheDatabase(
        @ApplicationContext context: Context,
        callback: RoomDatabase.Callback
    ): CacheDatabase = Room.databaseBuilder(context, CacheDatabase::class.java, "cache-database")
        .addCallback(callback)
        .fallbackToDestructiveMigration()
        .build()

    @Provides
    @Singleton
    fun providesSessionDatabase(@ApplicationContext context: Context): SessionDatabase =
        Room.databaseBuilder(context, SessionDatabase::class.java, SessionDatabase.NAME).build()
}

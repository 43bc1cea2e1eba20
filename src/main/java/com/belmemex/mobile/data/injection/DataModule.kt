package com.belmemex.mobile.data.injection

import android.content.Context
import android.content.SharedPreferences
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belmemex.mobile.data.repository.DefaultEcommRepository
import com.belmemex.mobile.data.repository.DefaultEventsRepository
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.belmemex.mobile.data.repository.DefaultPointOfInterestRepository
import com.belmemex.mobile.data.repository.DefaultRestaurantHoursRepository
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataModule {
    @Provides
    @Singleton
    fun providesSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * A new or wiped cache database holds nothing, so the repositories' refresh times are cleared
     * and their next reads go to the API. The events and ecomm repositories keep no refresh time:
     * an empty table already sends them to the API.
     */
    @Provides
    fun providesClearCacheDbCallback(
        parkRepository: Lazy<DefaultParkRepository>,
        eventsRepository: Lazy<DefaultEventsRepository>,
        pointOfInterestRepository: Lazy<DefaultPointOfInterestRepository>,
        ecommRepository: Lazy<DefaultEcommRepository>,
        restaurantHoursRepository: Lazy<DefaultRestaurantHoursRepository>,
    ): RoomDatabase.Callback = object : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) = clearCacheTimes()

        override fun onDestructiveMigration(db: SupportSQLiteDatabase) = clearCacheTimes()

        private fun clearCacheTimes() {
            parkRepository.get().clearCacheTime()
            pointOfInterestRepository.get().clearCacheTime()
            restaurantHoursRepository.get().clearCacheTime()
        }
    }
}

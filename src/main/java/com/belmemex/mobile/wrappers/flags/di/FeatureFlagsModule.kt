/*
 * Supplies the flag storage objects to Hilt's app-wide component: one shared
 * FeatureFlagRepository, and a FeatureFlagPrefs built over deferred SharedPreferences.
 */
package com.belmemex.mobile.wrappers.flags.di

import android.content.SharedPreferences
import com.belmemex.mobile.wrappers.flags.FeatureFlagPrefs
import com.belmemex.mobile.wrappers.flags.FeatureFlagRepository
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FeatureFlagsModule {
    /**
     * Singleton scope gives every injector, including PopulateFeatureFlagsRepository, the same
     * repository instance.
     */
    @Singleton
    @Provides
    @JvmName("providesFeatureFlagRepository\$flags_branelinProductionRelease")
    internal fun providesFeatureFlagRepository(): FeatureFlagRepository = FeatureFlagRepository()

    /**
     * Unscoped, so each injection builds a new FeatureFlagPrefs; Lazy defers getting
     * SharedPreferences until first asked.
     */
    @Provides
    @JvmName("providesFeatureFlagPrefs\$flags_branelinProductionRelease")
    internal fun providesFeatureFlagPrefs(
        sharedPreferences: Lazy<SharedPreferences>
    ): FeatureFlagPrefs = FeatureFlagPrefs(sharedPreferences)
}

/*
 * The generated factories call this Dagger module's provide methods through INSTANCE. The two
 * policies and the tree are unscoped, so a new one is made per request. The Optimizely manager is
 * a singleton built from the application context.
 */
package com.belmemex.mobile

import android.content.Context
import android.os.StrictMode
import android.util.Log
import com.optimizely.ab.android.sdk.OptimizelyManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import timber.log.Timber

/**
 * What differs between build types: debug builds get strict-mode logging and every log line;
 * release builds keep the default policies and log warnings and errors only.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object BuildTypeModule {

    @Provides
    fun providesThreadPolicy(): StrictMode.ThreadPolicy =
        if (BuildConfig.DEBUG) StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build()
        else StrictMode.ThreadPolicy.LAX

    @Provides
    fun providesVmPolicy(): StrictMode.VmPolicy =
        if (BuildConfig.DEBUG) StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build()
        else StrictMode.VmPolicy.LAX

    @Provides
    fun providesTree(): Timber.Tree = object : Timber.DebugTree() {
        // Debug builds log every priority; other builds log only WARN and above. For example, a
        // Log.INFO call (4) is dropped and a Log.ERROR call (6) is kept.
        override fun isLoggable(tag: String?, priority: Int) = BuildConfig.DEBUG || priority >= Log.WARN
    }

    /**
     * Singleton, so every injection point shares one manager; the app initializes it in onCreate
     * with the bundled datafile.
     */
    @Provides
    @Singleton
    fun providesOptimizely(@ApplicationContext context: Context): OptimizelyManager =
        OptimizelyManager.builder().withSDKKey("YOUR_OPTIMIZELY_SDK_KEY").build(context)
}

/*
 * Dagger module that exposes the OptimizelyManager's client for injection; the manager itself must
 * be bound in the graph.
 */
package com.belmemex.mobile.core.featureflags.di

import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import dagger.Module
import dagger.Provides

@Module
object FeatureFlagsModule {


    @Provides
    internal fun providesOptimizelyClient(
        optimizelyManager: OptimizelyManager,
    ): OptimizelyClient = optimizelyManager.optimizely
}

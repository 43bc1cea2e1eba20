/*
 * Supplies an OptimizelyClient by asking the provider for an OptimizelyManager and handing it to
 * FeatureFlagsModule.INSTANCE. get is the provider entry point, and the static method makes the
 * module call and rejects a null result. A module that returns null therefore fails here rather
 * than later, when the client is used. Nothing is cached, so each get call runs the module method
 * again with whatever manager the provider returns.
 */
package com.belmemex.mobile.core.featureflags.di;

import com.optimizely.ab.android.sdk.OptimizelyClient;
import com.optimizely.ab.android.sdk.OptimizelyManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagsModule_ProvidesOptimizelyClient$core_branelinProductionReleaseFactory implements Provider<OptimizelyClient> {

    private final Provider<OptimizelyManager> optimizelyManagerProvider;

    public FeatureFlagsModule_ProvidesOptimizelyClient$core_branelinProductionReleaseFactory(Provider<OptimizelyManager> optimizelyManagerProvider) {
        this.optimizelyManagerProvider = optimizelyManagerProvider;
    }

    public static FeatureFlagsModule_ProvidesOptimizelyClient$core_branelinProductionReleaseFactory create(Provider<OptimizelyManager> optimizelyManagerProvider) {
        return new FeatureFlagsModule_ProvidesOptimizelyClient$core_branelinProductionReleaseFactory(optimizelyManagerProvider);
    }

    /**
     * Static so the wiring can call it with a manager already in hand; it adds nothing beyond the
     * module call and Preconditions.checkNotNullFromProvides.
     */
    public static OptimizelyClient providesOptimizelyClient$core_branelinProductionRelease(OptimizelyManager optimizelyManager) {
        OptimizelyClient providesOptimizelyClient$core_branelinProductionRelease = FeatureFlagsModule.INSTANCE.providesOptimizelyClient$core_branelinProductionRelease(optimizelyManager);
        // Throws NullPointerException if the module returned null, so callers never receive a null
        // client from this factory.
        Preconditions.checkNotNullFromProvides(providesOptimizelyClient$core_branelinProductionRelease);
        return providesOptimizelyClient$core_branelinProductionRelease;
    }

    @Override
    public OptimizelyClient get() {
        return providesOptimizelyClient$core_branelinProductionRelease(this.optimizelyManagerProvider.get());
    }
}

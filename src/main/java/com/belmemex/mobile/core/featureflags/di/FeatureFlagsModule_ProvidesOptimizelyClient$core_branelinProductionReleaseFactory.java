package com.belmemex.mobile.core.featureflags.di;

import com.optimizely.ab.d.a.b_2;
import com.optimizely.ab.d.a.f_2;

import e.d.e_2;

import h.a.a;

/**
 * Supplies the client by asking the module singleton to derive it from the manager.
 */
public final class FeatureFlagsModule_ProvidesOptimizelyClient$core_branelinProductionReleaseFactory implements a<b_2> {

    private final h.a.a<f_2> optimizelyManagerProvider;

    public FeatureFlagsModule_ProvidesOptimizelyClient$core_branelinProductionReleaseFactory(h.a.a<f_2> optimizelyManagerProvider) {
        this.optimizelyManagerProvider = optimizelyManagerProvider;
    }

    public static FeatureFlagsModule_ProvidesOptimizelyClient$core_branelinProductionReleaseFactory create(h.a.a<f_2> optimizelyManagerProvider) {
        return new FeatureFlagsModule_ProvidesOptimizelyClient$core_branelinProductionReleaseFactory(optimizelyManagerProvider);
    }

    /**
     * Static so the wiring can call it with a manager already in hand; it adds nothing beyond the
     * module call and e_2.d.
     */
    public static b_2 providesOptimizelyClient$core_branelinProductionRelease(f_2 optimizelyManager) {
        b_2 providesOptimizelyClient$core_branelinProductionRelease = FeatureFlagsModule.INSTANCE.providesOptimizelyClient$core_branelinProductionRelease(optimizelyManager);
        e_2.d(providesOptimizelyClient$core_branelinProductionRelease);
        return providesOptimizelyClient$core_branelinProductionRelease;
    }

    @Override
    public b_2 get() {
        // The manager is read from its supplier again on each get(), and the client is derived
        // anew from it.
        return providesOptimizelyClient$core_branelinProductionRelease(this.optimizelyManagerProvider.get());
    }
}

/*
 * Supplies WaitTimesByParkFeatureFlag objects for Dagger injection: get() builds a bare instance
 * with newInstance() and then passes it a FeatureFlagEvaluator from the stored provider through
 * FeatureFlag_MembersInjector. An instance from newInstance() alone still lacks its evaluator.
 */
package com.belmemex.mobile.core.featureflags.impl.variable;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class WaitTimesByParkFeatureFlag_Factory implements Provider<WaitTimesByParkFeatureFlag> {
    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public WaitTimesByParkFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    /**
     * Stores the provider without calling it; the evaluator is fetched lazily in get().
     */
    public static WaitTimesByParkFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new WaitTimesByParkFeatureFlag_Factory(featureFlagEvaluatorProvider);
    }

    public static WaitTimesByParkFeatureFlag newInstance() {
        return new WaitTimesByParkFeatureFlag();
    }

    @Override
    public WaitTimesByParkFeatureFlag get() {
        WaitTimesByParkFeatureFlag instance = newInstance();
        // The evaluator is fetched from the provider on each get() call.
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, this.featureFlagEvaluatorProvider.get());
        return instance;
    }
}

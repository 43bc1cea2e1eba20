/*
 * Supplies CommerceByTypeFeatureFlag objects for Dagger injection: get() creates a bare instance
 * through newInstance() and then gives it a FeatureFlagEvaluator taken from the stored provider,
 * using FeatureFlag_MembersInjector. The object is only ready for use after that second step.
 */
package com.belmemex.mobile.core.featureflags.impl.variable;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class CommerceByTypeFeatureFlag_Factory implements Provider<CommerceByTypeFeatureFlag> {
    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public CommerceByTypeFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    /**
     * Only wraps the provider; no evaluator is requested until get() runs.
     */
    public static CommerceByTypeFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new CommerceByTypeFeatureFlag_Factory(featureFlagEvaluatorProvider);
    }

    /**
     * Returns the flag with no evaluator set, so a caller using this directly must inject one
     * before use.
     */
    public static CommerceByTypeFeatureFlag newInstance() {
        return new CommerceByTypeFeatureFlag();
    }

    @Override
    public CommerceByTypeFeatureFlag get() {
        CommerceByTypeFeatureFlag instance = newInstance();
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, this.featureFlagEvaluatorProvider.get());
        return instance;
    }
}

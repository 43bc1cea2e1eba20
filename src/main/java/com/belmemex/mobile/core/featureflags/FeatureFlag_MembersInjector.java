package com.belmemex.mobile.core.featureflags;

import e.b_2;

public final class FeatureFlag_MembersInjector implements b_2<FeatureFlag> {

    private final h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public FeatureFlag_MembersInjector(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static b_2<FeatureFlag> create(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new FeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
    }

    /**
     * Writes the field directly, so the field must stay reachable from this package. Every
     * per-flag factory and injector below funnels through this method.
     */
    public static void injectFeatureFlagEvaluator(FeatureFlag featureFlag, FeatureFlagEvaluator featureFlagEvaluator) {
        featureFlag.featureFlagEvaluator = featureFlagEvaluator;
    }

    /**
     * Reads the supplier on every call and overwrites any evaluator already set.
     */
    public void injectMembers(FeatureFlag featureFlag) {
        injectFeatureFlagEvaluator(featureFlag, this.featureFlagEvaluatorProvider.get());
    }
}

package com.belmemex.mobile.core.featureflags.impl.variable;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import e.b_2;

import h.a.a;

/**
 * Injects the evaluator into a WaitTimesByParkFeatureFlag that already exists, matching the step
 * the factory's get() takes.
 */
public final class WaitTimesByParkFeatureFlag_MembersInjector implements b_2<WaitTimesByParkFeatureFlag> {
    private final a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public WaitTimesByParkFeatureFlag_MembersInjector(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static b_2<WaitTimesByParkFeatureFlag> create(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new WaitTimesByParkFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
    }

    @Override
    public void injectMembers(WaitTimesByParkFeatureFlag instance) {
        // The field is read again on each call, so each flag gets the value current at injection.
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, this.featureFlagEvaluatorProvider.get());
    }
}

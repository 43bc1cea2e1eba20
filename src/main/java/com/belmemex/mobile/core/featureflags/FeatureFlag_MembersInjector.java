/*
 * Sets the featureFlagEvaluator field on an existing FeatureFlag. injectMembers takes an evaluator
 * from the provider and passes it to the static setter, which the flag subclasses' factories and
 * injectors also call directly.
 */
package com.belmemex.mobile.core.featureflags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureFlag_MembersInjector implements MembersInjector<FeatureFlag> {

    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public FeatureFlag_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static MembersInjector<FeatureFlag> create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new FeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
    }

    /**
     * This is a plain field write with no null check. A later call overwrites the earlier
     * evaluator.
     */
    public static void injectFeatureFlagEvaluator(FeatureFlag featureFlag, FeatureFlagEvaluator featureFlagEvaluator) {
        featureFlag.featureFlagEvaluator = featureFlagEvaluator;
    }

    public void injectMembers(FeatureFlag featureFlag) {
        injectFeatureFlagEvaluator(featureFlag, this.featureFlagEvaluatorProvider.get());
    }
}

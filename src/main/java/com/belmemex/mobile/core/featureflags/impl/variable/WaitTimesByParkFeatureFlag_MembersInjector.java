/*
 * Injects the FeatureFlagEvaluator into a WaitTimesByParkFeatureFlag that already exists, for
 * objects not created by WaitTimesByParkFeatureFlag_Factory. It delegates to
 * FeatureFlag_MembersInjector, the same helper the factory uses, so both paths set the field
 * identically.
 */
package com.belmemex.mobile.core.featureflags.impl.variable;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitTimesByParkFeatureFlag_MembersInjector implements MembersInjector<WaitTimesByParkFeatureFlag> {
    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public WaitTimesByParkFeatureFlag_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static MembersInjector<WaitTimesByParkFeatureFlag> create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new WaitTimesByParkFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
    }

    @Override
    public void injectMembers(WaitTimesByParkFeatureFlag instance) {
        // The provider is queried each time injectMembers runs, not when this injector is
        // constructed.
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, this.featureFlagEvaluatorProvider.get());
    }
}

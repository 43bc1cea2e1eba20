/*
 * Sets the FeatureFlagEvaluator on a CommerceByTypeFeatureFlag that was created elsewhere, for
 * cases where the object is not built by CommerceByTypeFeatureFlag_Factory. The work goes through
 * FeatureFlag_MembersInjector, so the field is set the same way as on the factory path.
 */
package com.belmemex.mobile.core.featureflags.impl.variable;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommerceByTypeFeatureFlag_MembersInjector implements MembersInjector<CommerceByTypeFeatureFlag> {
    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public CommerceByTypeFeatureFlag_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static MembersInjector<CommerceByTypeFeatureFlag> create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new CommerceByTypeFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
    }

    @Override
    public void injectMembers(CommerceByTypeFeatureFlag instance) {
        // The provider is asked on every call rather than once at construction, so each injection
        // may receive whatever the provider returns at that moment.
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, this.featureFlagEvaluatorProvider.get());
    }
}

/*
 * Makes an EventsFeaturedImageFeatureFlag by calling its no-argument constructor and then writing
 * its evaluator field through the wrappers.flags FeatureFlag_MembersInjector setter. get asks the
 * provider for an evaluator each time, so separate flags may hold separate evaluators unless the
 * provider itself returns one shared instance.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class EventsFeaturedImageFeatureFlag_Factory implements Provider<EventsFeaturedImageFeatureFlag> {

    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsFeaturedImageFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static EventsFeaturedImageFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsFeaturedImageFeatureFlag_Factory(featureFlagEvaluatorProvider);
    }

    public static EventsFeaturedImageFeatureFlag newInstance() {
        return new EventsFeaturedImageFeatureFlag();
    }

    @Override
    public EventsFeaturedImageFeatureFlag get() {
        EventsFeaturedImageFeatureFlag newInstance = newInstance();
        // The assignment happens only after the object exists, so the constructor cannot see the
        // evaluator.
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(newInstance, this.featureFlagEvaluatorProvider.get());
        return newInstance;
    }
}

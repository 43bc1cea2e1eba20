package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import h.a.a;

/**
 * Creates the flag with its no-argument constructor, then sets its evaluator. Between those steps
 * its evaluator field is unset.
 */
public final class EventsFeaturedImageFeatureFlag_Factory implements a<EventsFeaturedImageFeatureFlag> {

    private final h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsFeaturedImageFeatureFlag_Factory(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static EventsFeaturedImageFeatureFlag_Factory create(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsFeaturedImageFeatureFlag_Factory(featureFlagEvaluatorProvider);
    }

    /**
     * Returns a flag whose evaluator is not set here; get() sets it afterwards.
     */
    public static EventsFeaturedImageFeatureFlag newInstance() {
        return new EventsFeaturedImageFeatureFlag();
    }

    @Override
    public EventsFeaturedImageFeatureFlag get() {
        // The instance must exist before the shared injector can assign its evaluator.
        EventsFeaturedImageFeatureFlag newInstance = newInstance();
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(newInstance, this.featureFlagEvaluatorProvider.get());
        return newInstance;
    }
}

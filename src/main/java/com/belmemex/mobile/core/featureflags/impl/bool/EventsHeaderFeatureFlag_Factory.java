package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import h.a.a;

/**
 * Creates the flag with its no-argument constructor, then sets its evaluator. Its evaluator field
 * is unset between the two steps.
 */
public final class EventsHeaderFeatureFlag_Factory implements a<EventsHeaderFeatureFlag> {

    private final h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsHeaderFeatureFlag_Factory(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static EventsHeaderFeatureFlag_Factory create(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsHeaderFeatureFlag_Factory(featureFlagEvaluatorProvider);
    }

    /**
     * Returns a flag without an evaluator set here.
     */
    public static EventsHeaderFeatureFlag newInstance() {
        return new EventsHeaderFeatureFlag();
    }

    @Override
    public EventsHeaderFeatureFlag get() {
        // Construction comes first because the shared injector writes into an existing instance.
        EventsHeaderFeatureFlag newInstance = newInstance();
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(newInstance, this.featureFlagEvaluatorProvider.get());
        return newInstance;
    }
}

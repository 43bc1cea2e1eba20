package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import h.a.a;

/**
 * Creates the flag with its no-argument constructor, then sets its evaluator. Its evaluator field
 * is unset between those two steps.
 */
public final class EventsMapPillFeatureFlag_Factory implements a<EventsMapPillFeatureFlag> {

    private final h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsMapPillFeatureFlag_Factory(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static EventsMapPillFeatureFlag_Factory create(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsMapPillFeatureFlag_Factory(featureFlagEvaluatorProvider);
    }

    /**
     * Returns a flag without an evaluator set here.
     */
    public static EventsMapPillFeatureFlag newInstance() {
        return new EventsMapPillFeatureFlag();
    }

    @Override
    public EventsMapPillFeatureFlag get() {
        // The instance must exist before the shared injector can write its field.
        EventsMapPillFeatureFlag newInstance = newInstance();
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(newInstance, this.featureFlagEvaluatorProvider.get());
        return newInstance;
    }
}

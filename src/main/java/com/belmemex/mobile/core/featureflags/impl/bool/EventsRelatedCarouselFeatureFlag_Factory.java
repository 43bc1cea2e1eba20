package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import h.a.a;

/**
 * Creates the flag with its no-argument constructor, then sets its evaluator. Between those steps
 * its evaluator field is unset.
 */
public final class EventsRelatedCarouselFeatureFlag_Factory implements a<EventsRelatedCarouselFeatureFlag> {

    private final h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsRelatedCarouselFeatureFlag_Factory(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static EventsRelatedCarouselFeatureFlag_Factory create(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsRelatedCarouselFeatureFlag_Factory(featureFlagEvaluatorProvider);
    }

    /**
     * Returns a flag whose evaluator is not set here; get() sets it afterwards.
     */
    public static EventsRelatedCarouselFeatureFlag newInstance() {
        return new EventsRelatedCarouselFeatureFlag();
    }

    @Override
    public EventsRelatedCarouselFeatureFlag get() {
        // The instance must exist before the shared injector can assign its evaluator.
        EventsRelatedCarouselFeatureFlag newInstance = newInstance();
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(newInstance, this.featureFlagEvaluatorProvider.get());
        return newInstance;
    }
}

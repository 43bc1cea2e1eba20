package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import h.a.a;

/**
 * Creates the flag with its no-argument constructor, then sets its evaluator. Its evaluator field
 * is unset between those two steps.
 */
public final class EventCommerceCarousel_Factory implements a<EventCommerceCarousel> {

    private final h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventCommerceCarousel_Factory(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static EventCommerceCarousel_Factory create(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventCommerceCarousel_Factory(featureFlagEvaluatorProvider);
    }

    /**
     * Returns a flag without an evaluator set here.
     */
    public static EventCommerceCarousel newInstance() {
        return new EventCommerceCarousel();
    }

    @Override
    public EventCommerceCarousel get() {
        // Construction comes first because the shared injector writes into an existing instance.
        EventCommerceCarousel newInstance = newInstance();
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(newInstance, this.featureFlagEvaluatorProvider.get());
        return newInstance;
    }
}

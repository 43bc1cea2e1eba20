package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import e.b_2;

/**
 * Injects into an existing flag through the shared FeatureFlag injector. The evaluator is the only
 * member this injector sets.
 */
public final class EventCommerceCarousel_MembersInjector implements b_2<EventCommerceCarousel> {

    private final h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventCommerceCarousel_MembersInjector(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static b_2<EventCommerceCarousel> create(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventCommerceCarousel_MembersInjector(featureFlagEvaluatorProvider);
    }

    /**
     * Each call reads the supplier again and overwrites any evaluator already present.
     */
    public void injectMembers(EventCommerceCarousel eventCommerceCarousel) {
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(eventCommerceCarousel, this.featureFlagEvaluatorProvider.get());
    }
}

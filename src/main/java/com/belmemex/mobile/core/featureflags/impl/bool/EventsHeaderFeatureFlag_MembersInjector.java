package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import e.b_2;

/**
 * Injects into an existing flag through the shared FeatureFlag injector. The evaluator is the only
 * member this injector sets.
 */
public final class EventsHeaderFeatureFlag_MembersInjector implements b_2<EventsHeaderFeatureFlag> {

    private final h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsHeaderFeatureFlag_MembersInjector(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static b_2<EventsHeaderFeatureFlag> create(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsHeaderFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
    }

    /**
     * Each call reads the supplier again and overwrites any evaluator already present.
     */
    public void injectMembers(EventsHeaderFeatureFlag eventsHeaderFeatureFlag) {
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(eventsHeaderFeatureFlag, this.featureFlagEvaluatorProvider.get());
    }
}

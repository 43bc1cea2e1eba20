package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import e.b_2;

/**
 * Injects into an existing flag by delegating to the shared FeatureFlag injector. The evaluator is
 * the only member this injector sets.
 */
public final class EventsMapPillFeatureFlag_MembersInjector implements b_2<EventsMapPillFeatureFlag> {

    private final h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsMapPillFeatureFlag_MembersInjector(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static b_2<EventsMapPillFeatureFlag> create(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsMapPillFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
    }

    /**
     * Each call reads the supplier again and replaces any evaluator already set.
     */
    public void injectMembers(EventsMapPillFeatureFlag eventsMapPillFeatureFlag) {
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(eventsMapPillFeatureFlag, this.featureFlagEvaluatorProvider.get());
    }
}

package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import e.b_2;

/**
 * Injects into an already built flag by delegating to the shared FeatureFlag injector. The
 * evaluator is the only member set.
 */
public final class EventsDatesAndTimesFeatureFlag_MembersInjector implements b_2<EventsDatesAndTimesFeatureFlag> {

    private final h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsDatesAndTimesFeatureFlag_MembersInjector(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static b_2<EventsDatesAndTimesFeatureFlag> create(h.a.a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsDatesAndTimesFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
    }

    /**
     * Each call reads the supplier again and replaces any evaluator the flag already had.
     */
    public void injectMembers(EventsDatesAndTimesFeatureFlag eventsDatesAndTimesFeatureFlag) {
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(eventsDatesAndTimesFeatureFlag, this.featureFlagEvaluatorProvider.get());
    }
}

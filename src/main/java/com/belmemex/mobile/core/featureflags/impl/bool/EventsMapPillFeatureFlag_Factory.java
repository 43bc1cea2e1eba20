/*
 * Supplies EventsMapPillFeatureFlag instances: get constructs one with no arguments and then
 * injects an evaluator into it. The evaluator is pulled from the provider each time and written
 * through the wrappers.flags FeatureFlag_MembersInjector static setter, the same one the matching
 * members injector uses.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class EventsMapPillFeatureFlag_Factory implements Provider<EventsMapPillFeatureFlag> {

    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsMapPillFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static EventsMapPillFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsMapPillFeatureFlag_Factory(featureFlagEvaluatorProvider);
    }

    public static EventsMapPillFeatureFlag newInstance() {
        return new EventsMapPillFeatureFlag();
    }

    @Override
    public EventsMapPillFeatureFlag get() {
        EventsMapPillFeatureFlag newInstance = newInstance();
        // Construction comes before injection, so the flag's constructor runs with no evaluator
        // assigned.
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(newInstance, this.featureFlagEvaluatorProvider.get());
        return newInstance;
    }
}

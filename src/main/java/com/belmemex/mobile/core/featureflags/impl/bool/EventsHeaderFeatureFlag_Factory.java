/*
 * Returns a new EventsHeaderFeatureFlag from each get. The constructor runs first, then the flag
 * receives an evaluator from the provider through the wrappers.flags FeatureFlag_MembersInjector
 * setter. The factory itself holds only the provider, so no flag or evaluator is kept between
 * calls.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class EventsHeaderFeatureFlag_Factory implements Provider<EventsHeaderFeatureFlag> {

    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsHeaderFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static EventsHeaderFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsHeaderFeatureFlag_Factory(featureFlagEvaluatorProvider);
    }

    public static EventsHeaderFeatureFlag newInstance() {
        return new EventsHeaderFeatureFlag();
    }

    @Override
    public EventsHeaderFeatureFlag get() {
        EventsHeaderFeatureFlag newInstance = newInstance();
        // The evaluator is set after construction, so it is absent while the constructor runs.
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(newInstance, this.featureFlagEvaluatorProvider.get());
        return newInstance;
    }
}

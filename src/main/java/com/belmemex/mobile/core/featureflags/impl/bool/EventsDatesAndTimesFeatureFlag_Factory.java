/*
 * Produces an EventsDatesAndTimesFeatureFlag in two steps: newInstance runs the no-argument
 * constructor, then get passes the result and a fresh evaluator to the wrappers.flags
 * FeatureFlag_MembersInjector setter. Nothing is cached, so every get yields a separate flag
 * object holding whatever evaluator the provider returned.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class EventsDatesAndTimesFeatureFlag_Factory implements Provider<EventsDatesAndTimesFeatureFlag> {

    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsDatesAndTimesFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static EventsDatesAndTimesFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsDatesAndTimesFeatureFlag_Factory(featureFlagEvaluatorProvider);
    }

    public static EventsDatesAndTimesFeatureFlag newInstance() {
        return new EventsDatesAndTimesFeatureFlag();
    }

    @Override
    public EventsDatesAndTimesFeatureFlag get() {
        EventsDatesAndTimesFeatureFlag newInstance = newInstance();
        // This runs after construction, and the flag holds no evaluator until this line.
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(newInstance, this.featureFlagEvaluatorProvider.get());
        return newInstance;
    }
}

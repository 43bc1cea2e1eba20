/*
 * Sets the evaluator on an EventsMapPillFeatureFlag constructed outside its factory. The field is
 * written through the wrappers.flags static setter, using a value drawn from the provider.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsMapPillFeatureFlag_MembersInjector implements MembersInjector<EventsMapPillFeatureFlag> {

    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsMapPillFeatureFlag_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static MembersInjector<EventsMapPillFeatureFlag> create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsMapPillFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
    }

    public void injectMembers(EventsMapPillFeatureFlag eventsMapPillFeatureFlag) {
        // The provider is called on each injection, so repeated injection replaces the evaluator
        // with the newest provided one.
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(eventsMapPillFeatureFlag, this.featureFlagEvaluatorProvider.get());
    }
}

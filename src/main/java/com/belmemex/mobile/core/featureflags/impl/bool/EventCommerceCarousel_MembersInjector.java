/*
 * Assigns an evaluator to an EventCommerceCarousel created elsewhere. It uses the wrappers.flags
 * FeatureFlag_MembersInjector setter with a value drawn from the provider at injection time.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventCommerceCarousel_MembersInjector implements MembersInjector<EventCommerceCarousel> {

    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventCommerceCarousel_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static MembersInjector<EventCommerceCarousel> create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventCommerceCarousel_MembersInjector(featureFlagEvaluatorProvider);
    }

    public void injectMembers(EventCommerceCarousel eventCommerceCarousel) {
        // Each call fetches from the provider again, so injecting the same carousel more than once
        // overwrites its field with the latest evaluator.
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(eventCommerceCarousel, this.featureFlagEvaluatorProvider.get());
    }
}

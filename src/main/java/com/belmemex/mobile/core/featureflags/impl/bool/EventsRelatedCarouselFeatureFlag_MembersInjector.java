/*
 * Assigns an evaluator to an EventsRelatedCarouselFeatureFlag built elsewhere. It delegates to the
 * wrappers.flags setter that the factory also uses, with the evaluator drawn from the provider.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsRelatedCarouselFeatureFlag_MembersInjector implements MembersInjector<EventsRelatedCarouselFeatureFlag> {

    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsRelatedCarouselFeatureFlag_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static MembersInjector<EventsRelatedCarouselFeatureFlag> create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsRelatedCarouselFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
    }

    public void injectMembers(EventsRelatedCarouselFeatureFlag eventsRelatedCarouselFeatureFlag) {
        // The provider is asked again on every injection, so the field ends up holding the
        // evaluator from the most recent call.
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(eventsRelatedCarouselFeatureFlag, this.featureFlagEvaluatorProvider.get());
    }
}

/*
 * Creates an EventsRelatedCarouselFeatureFlag each time get is called. newInstance runs the
 * no-argument constructor, then the wrappers.flags FeatureFlag_MembersInjector setter assigns an
 * evaluator taken from the provider. Because no result is stored here, two get calls give two
 * distinct flags, each holding whatever evaluator the provider returned at that moment.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class EventsRelatedCarouselFeatureFlag_Factory implements Provider<EventsRelatedCarouselFeatureFlag> {

    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventsRelatedCarouselFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static EventsRelatedCarouselFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventsRelatedCarouselFeatureFlag_Factory(featureFlagEvaluatorProvider);
    }

    public static EventsRelatedCarouselFeatureFlag newInstance() {
        return new EventsRelatedCarouselFeatureFlag();
    }

    @Override
    public EventsRelatedCarouselFeatureFlag get() {
        EventsRelatedCarouselFeatureFlag newInstance = newInstance();
        // This runs after the constructor has finished, so the evaluator is not yet set during
        // construction.
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(newInstance, this.featureFlagEvaluatorProvider.get());
        return newInstance;
    }
}

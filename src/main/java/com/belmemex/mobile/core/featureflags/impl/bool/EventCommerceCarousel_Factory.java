/*
 * Builds an EventCommerceCarousel with its no-argument constructor, then assigns its evaluator
 * field with a new evaluator fetched from the provider on each get. The evaluator type and setter
 * come from the wrappers.flags package rather than core.featureflags. This factory therefore needs
 * a provider of that package's evaluator type.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class EventCommerceCarousel_Factory implements Provider<EventCommerceCarousel> {

    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public EventCommerceCarousel_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static EventCommerceCarousel_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new EventCommerceCarousel_Factory(featureFlagEvaluatorProvider);
    }

    public static EventCommerceCarousel newInstance() {
        return new EventCommerceCarousel();
    }

    @Override
    public EventCommerceCarousel get() {
        EventCommerceCarousel newInstance = newInstance();
        // Injection follows construction, so the constructor runs without an evaluator.
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(newInstance, this.featureFlagEvaluatorProvider.get());
        return newInstance;
    }
}

/*
 * Builds EventsSponsorshipCarouselFeatureFlag objects for dependency injection: get() constructs a
 * flag through newInstance() and then gives it the evaluator taken from the stored provider, using
 * the shared FeatureFlag_MembersInjector helper.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class EventsSponsorshipCarouselFeatureFlag_Factory implements Provider {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public EventsSponsorshipCarouselFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static EventsSponsorshipCarouselFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new EventsSponsorshipCarouselFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Returns a flag without an evaluator, so a caller that uses this directly must inject one
   * before using the flag.
   */
  public static EventsSponsorshipCarouselFeatureFlag newInstance() {
    return new EventsSponsorshipCarouselFeatureFlag();
  }

  @Override
  public EventsSponsorshipCarouselFeatureFlag get() {
    EventsSponsorshipCarouselFeatureFlag instance = newInstance();
    // The provider is asked once per get() call, so whether flags share one evaluator depends on
    // what that provider returns.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }
}

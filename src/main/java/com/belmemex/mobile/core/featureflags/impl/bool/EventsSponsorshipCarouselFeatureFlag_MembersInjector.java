/*
 * Fills in the evaluator of an EventsSponsorshipCarouselFeatureFlag that was built elsewhere.
 * injectMembers reads the evaluator from the stored provider at call time and hands the assignment
 * to FeatureFlag_MembersInjector.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsSponsorshipCarouselFeatureFlag_MembersInjector implements MembersInjector<EventsSponsorshipCarouselFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public EventsSponsorshipCarouselFeatureFlag_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  /**
   * Returned as the dagger MembersInjector interface, so wiring code depends only on
   * injectMembers.
   */
  public static MembersInjector<EventsSponsorshipCarouselFeatureFlag> create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new EventsSponsorshipCarouselFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(EventsSponsorshipCarouselFeatureFlag instance) {
    // Each call draws a new value from the provider, so whether repeated injections set the same
    // evaluator object depends on that provider.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

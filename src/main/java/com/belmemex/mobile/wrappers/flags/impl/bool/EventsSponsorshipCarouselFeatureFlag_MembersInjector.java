/*
 * Sets the evaluator on an EventsSponsorshipCarouselFeatureFlag built outside this class. It uses
 * the same FeatureFlag_MembersInjector routine the factory applies after construction, so both
 * paths leave the object in the same wired state.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsSponsorshipCarouselFeatureFlag_MembersInjector implements MembersInjector<EventsSponsorshipCarouselFeatureFlag> {
  /**
   * Queried at injection time rather than when the injector is built.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public EventsSponsorshipCarouselFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<EventsSponsorshipCarouselFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new EventsSponsorshipCarouselFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(EventsSponsorshipCarouselFeatureFlag instance) {
    // Every call fetches from the provider again.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

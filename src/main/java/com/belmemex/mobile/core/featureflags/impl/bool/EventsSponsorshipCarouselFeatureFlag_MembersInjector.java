package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import e.b_2;

import h.a.a;

/**
 * Fills in the evaluator on a flag created elsewhere, matching what the factory's get() does after
 * construction.
 */
public final class EventsSponsorshipCarouselFeatureFlag_MembersInjector implements b_2<EventsSponsorshipCarouselFeatureFlag> {
  private final a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public EventsSponsorshipCarouselFeatureFlag_MembersInjector(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static b_2<EventsSponsorshipCarouselFeatureFlag> create(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new EventsSponsorshipCarouselFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(EventsSponsorshipCarouselFeatureFlag instance) {
    // The evaluator is fetched at each call, so injecting twice fetches twice.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

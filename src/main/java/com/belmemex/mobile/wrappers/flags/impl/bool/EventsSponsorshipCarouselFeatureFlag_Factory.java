/*
 * Makes EventsSponsorshipCarouselFeatureFlag objects on demand for Dagger. Construction and
 * evaluator injection are chained inside get(): newInstance creates the object, then the
 * provider's current evaluator is assigned through FeatureFlag_MembersInjector. The result is one
 * new, wired object per call.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsSponsorshipCarouselFeatureFlag_Factory implements Factory<EventsSponsorshipCarouselFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public EventsSponsorshipCarouselFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public EventsSponsorshipCarouselFeatureFlag get() {
    EventsSponsorshipCarouselFeatureFlag instance = newInstance();
    // This must run after newInstance. Reversing the order is impossible, and dropping it returns
    // an object with no evaluator injected.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  /**
   * Only wraps the provider; no flag object or evaluator is produced until get() is called.
   */
  public static EventsSponsorshipCarouselFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new EventsSponsorshipCarouselFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Construction only; nothing is injected here.
   */
  public static EventsSponsorshipCarouselFeatureFlag newInstance() {
    return new EventsSponsorshipCarouselFeatureFlag();
  }
}

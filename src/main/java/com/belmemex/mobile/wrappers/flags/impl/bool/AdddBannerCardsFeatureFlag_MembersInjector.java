/*
 * Sets the evaluator field on an AdddBannerCardsFeatureFlag that already exists. It hands the
 * assignment to the shared FeatureFlag_MembersInjector, passing whatever the stored provider
 * returns at that moment.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdddBannerCardsFeatureFlag_MembersInjector implements MembersInjector<AdddBannerCardsFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public AdddBannerCardsFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<AdddBannerCardsFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new AdddBannerCardsFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(AdddBannerCardsFeatureFlag instance) {
    // The provider is queried on every injectMembers call, so injecting the same object twice asks
    // for the evaluator twice.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

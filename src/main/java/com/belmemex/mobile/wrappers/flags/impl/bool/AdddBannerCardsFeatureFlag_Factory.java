/*
 * Builds AdddBannerCardsFeatureFlag objects for Dagger. get() constructs one through newInstance,
 * then field-injects an evaluator taken from the stored provider. Each call therefore returns a
 * separate object with its evaluator already set.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdddBannerCardsFeatureFlag_Factory implements Factory<AdddBannerCardsFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public AdddBannerCardsFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public AdddBannerCardsFeatureFlag get() {
    AdddBannerCardsFeatureFlag instance = newInstance();
    // Injection has to follow construction. An object obtained from newInstance alone has not had
    // its evaluator injected.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static AdddBannerCardsFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new AdddBannerCardsFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Plain no-argument construction, kept separate from get() so it can be called without any
   * provider.
   */
  public static AdddBannerCardsFeatureFlag newInstance() {
    return new AdddBannerCardsFeatureFlag();
  }
}

/*
 * Returns MarketingOptInFeatureFlag objects for Dagger. Each get() call constructs one and then
 * assigns the evaluator from the stored provider through the shared FeatureFlag_MembersInjector.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingOptInFeatureFlag_Factory implements Factory<MarketingOptInFeatureFlag> {
  /**
   * The single dependency. Every produced object draws its evaluator from here at get() time.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public MarketingOptInFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public MarketingOptInFeatureFlag get() {
    MarketingOptInFeatureFlag instance = newInstance();
    // Required after construction. An object returned without this step has no evaluator injected.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static MarketingOptInFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new MarketingOptInFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Does not touch the provider, so it is usable without one.
   */
  public static MarketingOptInFeatureFlag newInstance() {
    return new MarketingOptInFeatureFlag();
  }
}

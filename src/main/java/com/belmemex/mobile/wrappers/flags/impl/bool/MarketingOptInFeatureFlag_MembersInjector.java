/*
 * Fills in the evaluator of an existing MarketingOptInFeatureFlag. It delegates the assignment to
 * FeatureFlag_MembersInjector, using the value the stored provider gives at call time.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketingOptInFeatureFlag_MembersInjector implements MembersInjector<MarketingOptInFeatureFlag> {
  /**
   * Stored at construction and called once per injectMembers.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public MarketingOptInFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<MarketingOptInFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new MarketingOptInFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(MarketingOptInFeatureFlag instance) {
    // Because the provider is queried on every call, injecting repeatedly requests the evaluator
    // repeatedly and may assign a different one.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

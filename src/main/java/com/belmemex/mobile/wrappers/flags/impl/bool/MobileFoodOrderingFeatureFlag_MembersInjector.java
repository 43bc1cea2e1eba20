/*
 * Sets the evaluator on a MobileFoodOrderingFeatureFlag constructed elsewhere. The assignment goes
 * through FeatureFlag_MembersInjector with the value the stored provider returns at that moment.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileFoodOrderingFeatureFlag_MembersInjector implements MembersInjector<MobileFoodOrderingFeatureFlag> {
  /**
   * Captured once; read only inside injectMembers.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public MobileFoodOrderingFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<MobileFoodOrderingFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new MobileFoodOrderingFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(MobileFoodOrderingFeatureFlag instance) {
    // The provider is asked again on every call, so injecting one object twice requests two
    // evaluators.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

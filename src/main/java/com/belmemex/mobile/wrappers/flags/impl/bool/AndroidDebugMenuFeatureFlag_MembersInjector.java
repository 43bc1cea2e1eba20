/*
 * Injects the evaluator into an AndroidDebugMenuFeatureFlag built elsewhere. It uses the same
 * FeatureFlag_MembersInjector assignment that the matching factory calls after construction.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndroidDebugMenuFeatureFlag_MembersInjector implements MembersInjector<AndroidDebugMenuFeatureFlag> {
  /**
   * Held for the injector's lifetime and called once per injectMembers.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public AndroidDebugMenuFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<AndroidDebugMenuFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new AndroidDebugMenuFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(AndroidDebugMenuFeatureFlag instance) {
    // A fresh provider.get() on every call means re-injection may replace the object's evaluator.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

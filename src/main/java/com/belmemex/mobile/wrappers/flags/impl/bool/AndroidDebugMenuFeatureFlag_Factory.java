/*
 * Produces AndroidDebugMenuFeatureFlag objects for Dagger. Each call to get() creates a new object
 * with the no-argument constructor and immediately injects the evaluator obtained from the
 * provider held since construction.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidDebugMenuFeatureFlag_Factory implements Factory<AndroidDebugMenuFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public AndroidDebugMenuFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public AndroidDebugMenuFeatureFlag get() {
    AndroidDebugMenuFeatureFlag instance = newInstance();
    // The evaluator is fetched here on each get(), not once in the constructor, so every object
    // gets whatever the provider currently supplies.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static AndroidDebugMenuFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new AndroidDebugMenuFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Performs no injection; only get() wires the evaluator.
   */
  public static AndroidDebugMenuFeatureFlag newInstance() {
    return new AndroidDebugMenuFeatureFlag();
  }
}

/*
 * Builds MobileFoodOrderingFeatureFlag objects for Dagger. Each get() creates a new object, then
 * sets its evaluator from the provider supplied at construction or via create. The object is
 * returned only after that assignment, so it arrives wired.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileFoodOrderingFeatureFlag_Factory implements Factory<MobileFoodOrderingFeatureFlag> {
  /**
   * Looked up once per get(), so one evaluator request is made for each object created.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public MobileFoodOrderingFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public MobileFoodOrderingFeatureFlag get() {
    MobileFoodOrderingFeatureFlag instance = newInstance();
    // Removing this line leaves the returned object without its evaluator.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static MobileFoodOrderingFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new MobileFoodOrderingFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Only constructs; the caller must inject the evaluator separately.
   */
  public static MobileFoodOrderingFeatureFlag newInstance() {
    return new MobileFoodOrderingFeatureFlag();
  }
}

/*
 * Supplies RestaurantHoursFeatureFlag objects for Dagger. get() constructs one with the
 * no-argument constructor, then injects the evaluator obtained from the stored provider through
 * the shared FeatureFlag_MembersInjector. Each call returns a distinct, wired object.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantHoursFeatureFlag_Factory implements Factory<RestaurantHoursFeatureFlag> {
  /**
   * Read on each get(), not when the factory is built.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public RestaurantHoursFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public RestaurantHoursFeatureFlag get() {
    RestaurantHoursFeatureFlag instance = newInstance();
    // Has to come after newInstance. Skipping it returns an object with no injected evaluator.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static RestaurantHoursFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new RestaurantHoursFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Bare construction with no provider involved, so no evaluator is set.
   */
  public static RestaurantHoursFeatureFlag newInstance() {
    return new RestaurantHoursFeatureFlag();
  }
}

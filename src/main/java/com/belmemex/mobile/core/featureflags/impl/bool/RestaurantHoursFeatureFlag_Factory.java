/*
 * Creates RestaurantHoursFeatureFlag objects for the injection graph: get() constructs the flag
 * through newInstance() and then injects the evaluator from featureFlagEvaluatorProvider via
 * FeatureFlag_MembersInjector.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class RestaurantHoursFeatureFlag_Factory implements Provider {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public RestaurantHoursFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  /**
   * Wraps the constructor, and the provider it keeps is not read until get().
   */
  public static RestaurantHoursFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new RestaurantHoursFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  public static RestaurantHoursFeatureFlag newInstance() {
    return new RestaurantHoursFeatureFlag();
  }

  @Override
  public RestaurantHoursFeatureFlag get() {
    RestaurantHoursFeatureFlag instance = newInstance();
    // The evaluator cannot be set before the flag exists, so this step has to follow
    // newInstance().
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }
}

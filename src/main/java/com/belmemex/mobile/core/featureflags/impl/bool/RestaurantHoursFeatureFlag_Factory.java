package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import h.a.a;

public final class RestaurantHoursFeatureFlag_Factory implements a {
  private final a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public RestaurantHoursFeatureFlag_Factory(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static RestaurantHoursFeatureFlag_Factory create(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new RestaurantHoursFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * The flag comes back without an evaluator; get() is the path that adds one.
   */
  public static RestaurantHoursFeatureFlag newInstance() {
    return new RestaurantHoursFeatureFlag();
  }

  @Override
  public RestaurantHoursFeatureFlag get() {
    // No caching: every get() builds and injects a new flag.
    RestaurantHoursFeatureFlag instance = newInstance();
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }
}

/*
 * Fills in the feature-flag evaluator on a RestaurantHoursFeatureFlag that already exists: it
 * takes an evaluator from the stored provider and hands it, with the instance, to the shared
 * FeatureFlag_MembersInjector helper.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantHoursFeatureFlag_MembersInjector implements MembersInjector<RestaurantHoursFeatureFlag> {
  /**
   * Read on every injectMembers call rather than at construction, so each injected instance gets
   * whatever the provider returns at that moment.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public RestaurantHoursFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<RestaurantHoursFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new RestaurantHoursFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(RestaurantHoursFeatureFlag instance) {
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

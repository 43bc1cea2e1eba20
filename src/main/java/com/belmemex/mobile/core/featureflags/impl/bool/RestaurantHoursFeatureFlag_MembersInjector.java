/*
 * Gives a RestaurantHoursFeatureFlag created elsewhere its evaluator: injectMembers fetches a
 * value from the stored provider and forwards it, with the instance, to
 * FeatureFlag_MembersInjector, which does the assignment.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantHoursFeatureFlag_MembersInjector implements MembersInjector<RestaurantHoursFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public RestaurantHoursFeatureFlag_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<RestaurantHoursFeatureFlag> create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new RestaurantHoursFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(RestaurantHoursFeatureFlag instance) {
    // The provider is consulted on every call, so whether several injected flags share one
    // evaluator depends on what that provider returns.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

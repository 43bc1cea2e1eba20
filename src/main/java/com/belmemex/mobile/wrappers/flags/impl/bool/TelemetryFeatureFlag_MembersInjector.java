/*
 * Supplies the feature-flag evaluator to a TelemetryFeatureFlag that is already built, taking it
 * from the stored provider and passing both to the shared FeatureFlag_MembersInjector helper;
 * TelemetryFeatureFlag_Factory.get() runs the same step.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelemetryFeatureFlag_MembersInjector implements MembersInjector<TelemetryFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public TelemetryFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<TelemetryFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new TelemetryFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(TelemetryFeatureFlag instance) {
    // The provider is queried on each call, so injecting two instances asks it twice.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

/*
 * Builds TelemetryFeatureFlag objects in two steps: get() creates one with the no-argument
 * constructor through newInstance, then passes an evaluator from the provider, with the new
 * instance, to FeatureFlag_MembersInjector before returning it.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelemetryFeatureFlag_Factory implements Factory<TelemetryFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public TelemetryFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public TelemetryFeatureFlag get() {
    // The evaluator is handed over only after construction, so code that calls newInstance
    // directly gets an object that has not been through this injection step.
    TelemetryFeatureFlag instance = newInstance();
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static TelemetryFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new TelemetryFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  public static TelemetryFeatureFlag newInstance() {
    return new TelemetryFeatureFlag();
  }
}

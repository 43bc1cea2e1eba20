/*
 * Supplies FutureScheduleFeatureFlag objects: get() creates one with the no-argument constructor
 * and then sets its evaluator from featureFlagEvaluatorProvider through
 * FeatureFlag_MembersInjector.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class FutureScheduleFeatureFlag_Factory implements Provider<FutureScheduleFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public FutureScheduleFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  /**
   * Keeps only the evaluator provider, and nothing is resolved until get() runs.
   */
  public static FutureScheduleFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new FutureScheduleFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  public static FutureScheduleFeatureFlag newInstance() {
    return new FutureScheduleFeatureFlag();
  }

  @Override
  public FutureScheduleFeatureFlag get() {
    // Construction comes first because the evaluator is set on an existing object rather than
    // passed to the constructor. A new flag is made on every call.
    FutureScheduleFeatureFlag instance = newInstance();
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }
}

package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import h.a.a;

public final class FutureScheduleFeatureFlag_Factory implements a {
  private final a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public FutureScheduleFeatureFlag_Factory(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static FutureScheduleFeatureFlag_Factory create(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new FutureScheduleFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Result lacks its evaluator until injected.
   */
  public static FutureScheduleFeatureFlag newInstance() {
    return new FutureScheduleFeatureFlag();
  }

  @Override
  public FutureScheduleFeatureFlag get() {
    // Each call builds a separate flag; nothing is cached here.
    FutureScheduleFeatureFlag instance = newInstance();
    // The evaluator is looked up now, not when the factory was created.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }
}

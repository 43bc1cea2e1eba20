package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import e.b_2;

import h.a.a;

/**
 * Supplies the evaluator to a flag whose construction happened outside the factory.
 */
public final class FutureScheduleFeatureFlag_MembersInjector implements b_2<FutureScheduleFeatureFlag> {
  private final a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public FutureScheduleFeatureFlag_MembersInjector(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static b_2<FutureScheduleFeatureFlag> create(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new FutureScheduleFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(FutureScheduleFeatureFlag instance) {
    // Uses the same injection step as the factory, so both paths leave the flag set up alike.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

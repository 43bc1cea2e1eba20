package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import h.a.a;

public final class PassMemberExperienceFeatureFlag_Factory implements a {
  private final a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public PassMemberExperienceFeatureFlag_Factory(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static PassMemberExperienceFeatureFlag_Factory create(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new PassMemberExperienceFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Returns the flag before any injection; it has no evaluator set.
   */
  public static PassMemberExperienceFeatureFlag newInstance() {
    return new PassMemberExperienceFeatureFlag();
  }

  @Override
  public PassMemberExperienceFeatureFlag get() {
    // Each call yields a new flag; injection runs before return, fetching the evaluator at that
    // moment.
    PassMemberExperienceFeatureFlag instance = newInstance();
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }
}

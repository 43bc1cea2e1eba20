package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import e.b_2;

import h.a.a;

/**
 * Injects the evaluator into a flag instance it did not build.
 */
public final class PassMemberExperienceFeatureFlag_MembersInjector implements b_2<PassMemberExperienceFeatureFlag> {
  private final a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public PassMemberExperienceFeatureFlag_MembersInjector(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static b_2<PassMemberExperienceFeatureFlag> create(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new PassMemberExperienceFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(PassMemberExperienceFeatureFlag instance) {
    // Fetches the evaluator each time, so repeated injection repeats the lookup.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

/*
 * Builds PassMemberExperienceFeatureFlag objects on demand: each get() makes a new flag with the
 * no-argument constructor and then sets its evaluator from the stored provider via
 * FeatureFlag_MembersInjector.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class PassMemberExperienceFeatureFlag_Factory implements Provider<PassMemberExperienceFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public PassMemberExperienceFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static PassMemberExperienceFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new PassMemberExperienceFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Usable on its own when the evaluator will be injected separately, for example through
   * PassMemberExperienceFeatureFlag_MembersInjector.
   */
  public static PassMemberExperienceFeatureFlag newInstance() {
    return new PassMemberExperienceFeatureFlag();
  }

  @Override
  public PassMemberExperienceFeatureFlag get() {
    // A new flag is made per call and the factory keeps no instance, so reuse of one flag has to
    // be arranged by the caller.
    PassMemberExperienceFeatureFlag instance = newInstance();
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }
}

/*
 * Supplies the evaluator to a PassMemberExperienceFeatureFlag that already exists. The evaluator
 * is taken from the stored provider whenever injectMembers runs, and FeatureFlag_MembersInjector
 * makes the assignment.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassMemberExperienceFeatureFlag_MembersInjector implements MembersInjector<PassMemberExperienceFeatureFlag> {
  /**
   * The only state: it is fixed at construction and reused by every injectMembers call.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public PassMemberExperienceFeatureFlag_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<PassMemberExperienceFeatureFlag> create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new PassMemberExperienceFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(PassMemberExperienceFeatureFlag instance) {
    // The instance is passed first and the provider result second, the same argument order the
    // factory uses.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

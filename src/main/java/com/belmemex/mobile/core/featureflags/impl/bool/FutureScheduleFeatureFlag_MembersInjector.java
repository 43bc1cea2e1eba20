/*
 * Sets the evaluator of an already constructed FutureScheduleFeatureFlag: injectMembers takes a
 * value from the stored provider and passes it, with the instance, to FeatureFlag_MembersInjector.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FutureScheduleFeatureFlag_MembersInjector implements MembersInjector<FutureScheduleFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public FutureScheduleFeatureFlag_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<FutureScheduleFeatureFlag> create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new FutureScheduleFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(FutureScheduleFeatureFlag instance) {
    // Nothing is created here, and the caller owns the instance. The provider is queried on every
    // call, not once when this injector is built.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

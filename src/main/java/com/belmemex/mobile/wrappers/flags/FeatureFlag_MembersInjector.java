/*
 * Sets the featureFlagEvaluator field of an existing FeatureFlag: injectMembers takes one
 * evaluator from the provider on each call and passes it to the static injectFeatureFlagEvaluator.
 * That static method can also be called directly.
 */
package com.belmemex.mobile.wrappers.flags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureFlag_MembersInjector implements MembersInjector<FeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public FeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<FeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new FeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(FeatureFlag instance) {
    injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }

  public static void injectFeatureFlagEvaluator(FeatureFlag instance,
      FeatureFlagEvaluator featureFlagEvaluator) {
    // This is a plain field write, so the field must be visible to this package, and its value is
    // replaced on every injection.
    instance.featureFlagEvaluator = featureFlagEvaluator;
  }
}

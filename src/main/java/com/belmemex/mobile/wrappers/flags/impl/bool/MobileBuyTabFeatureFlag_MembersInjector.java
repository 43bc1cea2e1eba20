/*
 * Injects an evaluator into a MobileBuyTabFeatureFlag that has already been constructed. It passes
 * the provider's current value to FeatureFlag_MembersInjector, the same routine the factory uses.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBuyTabFeatureFlag_MembersInjector implements MembersInjector<MobileBuyTabFeatureFlag> {
  /**
   * Kept for the injector's lifetime and called per injection.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public MobileBuyTabFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<MobileBuyTabFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new MobileBuyTabFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(MobileBuyTabFeatureFlag instance) {
    // A fresh provider lookup each time means re-injecting can swap the evaluator.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import e.b_2;

import h.a.a;

/**
 * Wires the evaluator into an existing flag instance instead of creating one.
 */
public final class HeroUpdatesFeatureFlag_MembersInjector implements b_2<HeroUpdatesFeatureFlag> {
  private final a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public HeroUpdatesFeatureFlag_MembersInjector(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static b_2<HeroUpdatesFeatureFlag> create(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new HeroUpdatesFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(HeroUpdatesFeatureFlag instance) {
    // Each call pulls the evaluator afresh from the provider field.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

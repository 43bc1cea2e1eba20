package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import e.b_2;

import h.a.a;

/**
 * For flags constructed elsewhere; it performs only the evaluator injection that the factory adds
 * after construction.
 */
public final class MobileFoodOrderingFeatureFlag_MembersInjector implements b_2<MobileFoodOrderingFeatureFlag> {
  private final a<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public MobileFoodOrderingFeatureFlag_MembersInjector(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static b_2<MobileFoodOrderingFeatureFlag> create(a<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new MobileFoodOrderingFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(MobileFoodOrderingFeatureFlag instance) {
    // The evaluator lookup is deferred to this call.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

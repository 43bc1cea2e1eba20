/*
 * Completes a MobileFoodOrderingFeatureFlag that was constructed elsewhere by injecting its
 * evaluator. The evaluator is read from the stored provider on each injectMembers call and
 * assigned through FeatureFlag_MembersInjector.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileFoodOrderingFeatureFlag_MembersInjector implements MembersInjector<MobileFoodOrderingFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public MobileFoodOrderingFeatureFlag_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface and keeps the provider for later
   * calls.
   */
  public static MembersInjector<MobileFoodOrderingFeatureFlag> create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new MobileFoodOrderingFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(MobileFoodOrderingFeatureFlag instance) {
    // Mirrors the injection step in MobileFoodOrderingFeatureFlag_Factory.get(), so both paths set
    // the evaluator the same way.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

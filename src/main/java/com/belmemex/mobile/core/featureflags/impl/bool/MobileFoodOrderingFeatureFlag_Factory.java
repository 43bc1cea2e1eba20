/*
 * Produces MobileFoodOrderingFeatureFlag objects: get() builds a flag with newInstance() and at
 * once supplies its evaluator through FeatureFlag_MembersInjector, using the provider stored at
 * creation.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class MobileFoodOrderingFeatureFlag_Factory implements Provider {
  /**
   * Held as a provider rather than an evaluator, so the evaluator is resolved on each get()
   * instead of when the factory is created.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public MobileFoodOrderingFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MobileFoodOrderingFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new MobileFoodOrderingFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  public static MobileFoodOrderingFeatureFlag newInstance() {
    return new MobileFoodOrderingFeatureFlag();
  }

  @Override
  public MobileFoodOrderingFeatureFlag get() {
    MobileFoodOrderingFeatureFlag instance = newInstance();
    // Without this step the factory would hand out a flag whose evaluator was never injected.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }
}

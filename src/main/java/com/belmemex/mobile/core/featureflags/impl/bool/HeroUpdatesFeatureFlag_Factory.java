/*
 * Creates HeroUpdatesFeatureFlag instances for the injection graph, pairing each new flag with an
 * evaluator drawn from the provider given to create or to the constructor.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class HeroUpdatesFeatureFlag_Factory implements Provider<HeroUpdatesFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public HeroUpdatesFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static HeroUpdatesFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new HeroUpdatesFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Bypasses injection, so the returned flag has no evaluator until FeatureFlag_MembersInjector or
   * HeroUpdatesFeatureFlag_MembersInjector sets one.
   */
  public static HeroUpdatesFeatureFlag newInstance() {
    return new HeroUpdatesFeatureFlag();
  }

  @Override
  public HeroUpdatesFeatureFlag get() {
    HeroUpdatesFeatureFlag instance = newInstance();
    // One provider lookup per get(), made after the flag exists.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }
}

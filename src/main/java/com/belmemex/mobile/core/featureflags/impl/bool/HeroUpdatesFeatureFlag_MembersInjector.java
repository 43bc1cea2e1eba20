/*
 * Injects the evaluator into HeroUpdatesFeatureFlag objects built outside the factory. It uses the
 * same FeatureFlag_MembersInjector call that HeroUpdatesFeatureFlag_Factory.get() makes after
 * construction.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeroUpdatesFeatureFlag_MembersInjector implements MembersInjector<HeroUpdatesFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public HeroUpdatesFeatureFlag_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<HeroUpdatesFeatureFlag> create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new HeroUpdatesFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(HeroUpdatesFeatureFlag instance) {
    // The provider is read at injection time, so the flag receives whatever the provider returns
    // when this runs.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

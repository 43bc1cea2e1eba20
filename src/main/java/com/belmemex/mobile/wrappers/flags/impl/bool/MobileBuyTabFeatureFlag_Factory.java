/*
 * Creates MobileBuyTabFeatureFlag objects for Dagger. get() builds each object with the
 * no-argument constructor and then injects the evaluator from the stored provider, so construction
 * and injection always happen together.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileBuyTabFeatureFlag_Factory implements Factory<MobileBuyTabFeatureFlag> {
  /**
   * The evaluator source; it is only read inside get().
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public MobileBuyTabFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public MobileBuyTabFeatureFlag get() {
    MobileBuyTabFeatureFlag instance = newInstance();
    // Must follow newInstance. Omitting it yields an object whose evaluator was never injected.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static MobileBuyTabFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new MobileBuyTabFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Leaves the new object without an injected evaluator; get() adds it.
   */
  public static MobileBuyTabFeatureFlag newInstance() {
    return new MobileBuyTabFeatureFlag();
  }
}

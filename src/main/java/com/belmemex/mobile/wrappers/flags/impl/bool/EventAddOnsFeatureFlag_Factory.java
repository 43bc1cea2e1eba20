/*
 * Creates EventAddOnsFeatureFlag objects for Dagger. get() first builds a new object, then sets
 * its evaluator from the stored provider through FeatureFlag_MembersInjector, and only then
 * returns it.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventAddOnsFeatureFlag_Factory implements Factory<EventAddOnsFeatureFlag> {
  /**
   * Consulted once per get(), so the number of evaluator requests equals the number of objects
   * made.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public EventAddOnsFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public EventAddOnsFeatureFlag get() {
    EventAddOnsFeatureFlag instance = newInstance();
    // Without this line the returned object would be missing its evaluator.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static EventAddOnsFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new EventAddOnsFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Bare constructor call that leaves injection to the caller.
   */
  public static EventAddOnsFeatureFlag newInstance() {
    return new EventAddOnsFeatureFlag();
  }
}

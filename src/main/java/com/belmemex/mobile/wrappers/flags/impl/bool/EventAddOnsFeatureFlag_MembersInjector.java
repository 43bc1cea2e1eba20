/*
 * Assigns the evaluator of an EventAddOnsFeatureFlag that already exists. The value comes from the
 * provider supplied at creation, and the assignment goes through the shared
 * FeatureFlag_MembersInjector.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventAddOnsFeatureFlag_MembersInjector implements MembersInjector<EventAddOnsFeatureFlag> {
  /**
   * Captured once here and never replaced afterward.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public EventAddOnsFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<EventAddOnsFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new EventAddOnsFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(EventAddOnsFeatureFlag instance) {
    // The provider is called anew each time, so one injector serving several objects requests one
    // evaluator per object.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

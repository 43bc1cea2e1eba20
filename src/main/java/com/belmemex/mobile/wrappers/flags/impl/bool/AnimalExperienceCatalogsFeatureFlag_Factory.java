/*
 * Supplies AnimalExperienceCatalogsFeatureFlag objects for Dagger in two steps. It constructs one
 * with the no-argument constructor, then assigns the evaluator drawn from the stored provider
 * through the shared FeatureFlag_MembersInjector. get() always performs both steps, so the object
 * returned is already wired.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimalExperienceCatalogsFeatureFlag_Factory implements Factory<AnimalExperienceCatalogsFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public AnimalExperienceCatalogsFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public AnimalExperienceCatalogsFeatureFlag get() {
    AnimalExperienceCatalogsFeatureFlag instance = newInstance();
    // Keep this step after newInstance. The setter needs an existing object, and skipping it
    // leaves the evaluator unset.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static AnimalExperienceCatalogsFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new AnimalExperienceCatalogsFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Static and provider-free, so it yields an object without an injected evaluator.
   */
  public static AnimalExperienceCatalogsFeatureFlag newInstance() {
    return new AnimalExperienceCatalogsFeatureFlag();
  }
}

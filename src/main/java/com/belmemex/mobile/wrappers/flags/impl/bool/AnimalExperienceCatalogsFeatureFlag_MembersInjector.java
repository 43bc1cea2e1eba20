/*
 * Completes an AnimalExperienceCatalogsFeatureFlag that was constructed elsewhere by assigning its
 * evaluator. The value comes from the provider given to the constructor or to create, and the work
 * is routed through FeatureFlag_MembersInjector.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool;

import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnimalExperienceCatalogsFeatureFlag_MembersInjector implements MembersInjector<AnimalExperienceCatalogsFeatureFlag> {
  /**
   * Read lazily; nothing is fetched until injectMembers runs.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public AnimalExperienceCatalogsFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<AnimalExperienceCatalogsFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new AnimalExperienceCatalogsFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(AnimalExperienceCatalogsFeatureFlag instance) {
    // Each call asks the provider again, so repeated injection can assign a different evaluator.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

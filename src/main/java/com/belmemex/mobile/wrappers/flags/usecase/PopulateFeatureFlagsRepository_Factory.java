/*
 * Creates PopulateFeatureFlagsRepository from four dependencies: an OptimizelyManager, a
 * feature-flag evaluator, a FeatureFlagRepository and a GetUniqueUserId use case. get() reads one
 * value from each stored provider, in that order, and passes them to the static newInstance, which
 * calls the constructor; create only wraps the four providers in a new factory.
 */
package com.belmemex.mobile.wrappers.flags.usecase;

import com.optimizely.ab.android.sdk.OptimizelyManager;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopulateFeatureFlagsRepository_Factory implements Factory<PopulateFeatureFlagsRepository> {
  private final Provider<OptimizelyManager> optimizelyManagerProvider;

  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  /**
   * Supplies the repository that the constructed object receives as its third argument; the
   * factory itself never reads or writes it.
   */
  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  private final Provider<GetUniqueUserId> optimizelyUserIdProvider;

  public PopulateFeatureFlagsRepository_Factory(Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<GetUniqueUserId> optimizelyUserIdProvider) {
    this.optimizelyManagerProvider = optimizelyManagerProvider;
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.optimizelyUserIdProvider = optimizelyUserIdProvider;
  }

  @Override
  public PopulateFeatureFlagsRepository get() {
    // Calls every provider again on each get(), so a provider that throws stops construction
    // before the constructor runs, and repeated calls return separate
    // PopulateFeatureFlagsRepository objects.
    return newInstance(optimizelyManagerProvider.get(), featureFlagEvaluatorProvider.get(), featureFlagRepositoryProvider.get(), optimizelyUserIdProvider.get());
  }

  public static PopulateFeatureFlagsRepository_Factory create(
      Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<GetUniqueUserId> optimizelyUserIdProvider) {
    return new PopulateFeatureFlagsRepository_Factory(optimizelyManagerProvider, featureFlagEvaluatorProvider, featureFlagRepositoryProvider, optimizelyUserIdProvider);
  }

  public static PopulateFeatureFlagsRepository newInstance(OptimizelyManager optimizelyManager,
      FeatureFlagEvaluator featureFlagEvaluator, FeatureFlagRepository featureFlagRepository,
      GetUniqueUserId optimizelyUserId) {
    // Arguments are positional, so the parameter order here must match the constructor's order.
    return new PopulateFeatureFlagsRepository(optimizelyManager, featureFlagEvaluator, featureFlagRepository, optimizelyUserId);
  }
}

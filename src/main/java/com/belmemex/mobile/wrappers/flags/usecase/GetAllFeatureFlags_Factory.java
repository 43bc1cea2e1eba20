/*
 * Creates GetAllFeatureFlags through its four-argument constructor. The factory keeps one provider
 * per dependency, and get() asks each one for a value in constructor order: Optimizely manager,
 * evaluator, prefs, then the user-id use case. The static newInstance does the same construction
 * from values the caller already holds, and create only wraps the four providers in a new factory.
 */
package com.belmemex.mobile.wrappers.flags.usecase;

import com.optimizely.ab.android.sdk.OptimizelyManager;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlagPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllFeatureFlags_Factory implements Factory<GetAllFeatureFlags> {
  private final Provider<OptimizelyManager> optimizelyManagerProvider;

  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  private final Provider<FeatureFlagPrefs> featureFlagPrefsProvider;

  /**
   * Supplies the GetUniqueUserId use case that is passed as the constructor's fourth argument.
   */
  private final Provider<GetUniqueUserId> optimizelyUserIdProvider;

  public GetAllFeatureFlags_Factory(Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider,
      Provider<FeatureFlagPrefs> featureFlagPrefsProvider,
      Provider<GetUniqueUserId> optimizelyUserIdProvider) {
    this.optimizelyManagerProvider = optimizelyManagerProvider;
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    this.featureFlagPrefsProvider = featureFlagPrefsProvider;
    this.optimizelyUserIdProvider = optimizelyUserIdProvider;
  }

  @Override
  public GetAllFeatureFlags get() {
    // The four providers are read left to right each time get() runs, and every call returns a new
    // GetAllFeatureFlags; whether its dependencies are shared between calls depends on how those
    // providers are bound.
    return newInstance(optimizelyManagerProvider.get(), featureFlagEvaluatorProvider.get(), featureFlagPrefsProvider.get(), optimizelyUserIdProvider.get());
  }

  public static GetAllFeatureFlags_Factory create(Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider,
      Provider<FeatureFlagPrefs> featureFlagPrefsProvider,
      Provider<GetUniqueUserId> optimizelyUserIdProvider) {
    return new GetAllFeatureFlags_Factory(optimizelyManagerProvider, featureFlagEvaluatorProvider, featureFlagPrefsProvider, optimizelyUserIdProvider);
  }

  public static GetAllFeatureFlags newInstance(OptimizelyManager optimizelyManager,
      FeatureFlagEvaluator featureFlagEvaluator, FeatureFlagPrefs featureFlagPrefs,
      GetUniqueUserId optimizelyUserId) {
    return new GetAllFeatureFlags(optimizelyManager, featureFlagEvaluator, featureFlagPrefs, optimizelyUserId);
  }
}

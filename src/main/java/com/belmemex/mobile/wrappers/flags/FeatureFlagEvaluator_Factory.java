package com.belmemex.mobile.wrappers.flags;

import com.belmemex.mobile.domain.interactor.session.GetActiveUser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates FeatureFlagEvaluator objects from three collaborators: the GetActiveUser interactor, the
 * FeatureFlagPrefs store and the FeatureFlagRepository. create stores providers for them. get
 * resolves all three on each call and passes them to newInstance, which invokes the constructor.
 * Nothing here decides how flags are evaluated; this code only wires the evaluator's dependencies.
 */
public final class FeatureFlagEvaluator_Factory implements Factory<FeatureFlagEvaluator> {
  private final Provider<GetActiveUser> getActiveUserProvider;

  private final Provider<FeatureFlagPrefs> featureFlagPrefsProvider;

  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  public FeatureFlagEvaluator_Factory(Provider<GetActiveUser> getActiveUserProvider,
      Provider<FeatureFlagPrefs> featureFlagPrefsProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.getActiveUserProvider = getActiveUserProvider;
    this.featureFlagPrefsProvider = featureFlagPrefsProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public FeatureFlagEvaluator get() {
    // All three providers are resolved eagerly, before the evaluator exists, so a failure in any
    // one of them surfaces from this get call.
    return newInstance(getActiveUserProvider.get(), featureFlagPrefsProvider.get(), featureFlagRepositoryProvider.get());
  }

  public static FeatureFlagEvaluator_Factory create(
      Provider<GetActiveUser> getActiveUserProvider,
      Provider<FeatureFlagPrefs> featureFlagPrefsProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new FeatureFlagEvaluator_Factory(getActiveUserProvider, featureFlagPrefsProvider, featureFlagRepositoryProvider);
  }

  public static FeatureFlagEvaluator newInstance(GetActiveUser getActiveUser,
      FeatureFlagPrefs featureFlagPrefs, FeatureFlagRepository featureFlagRepository) {
    return new FeatureFlagEvaluator(getActiveUser, featureFlagPrefs, featureFlagRepository);
  }
}

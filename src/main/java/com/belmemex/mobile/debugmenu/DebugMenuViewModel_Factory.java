/*
 * Supplies DebugMenuViewModel objects to Dagger. The factory keeps seven providers: one for the
 * unique-user-id lookup, one for all feature flags, and five URL use cases. get() resolves every
 * provider on each call and passes the results, in constructor order, to newInstance. newInstance
 * then calls the DebugMenuViewModel constructor. create is the static entry point that builds the
 * factory from the same seven providers.
 */
package com.belmemex.mobile.debugmenu;

import com.belmemex.mobile.debugmenu.usecase.GetAppBaseUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetMapBoxUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetOtterUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetWebUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetWebViewUrlsUseCase;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.wrappers.flags.usecase.GetAllFeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuViewModel_Factory implements Factory<DebugMenuViewModel> {
  private final Provider<GetUniqueUserId> getUniqueUserIdProvider;

  private final Provider<GetAllFeatureFlags> getAllFeatureFlagsProvider;

  private final Provider<GetMapBoxUrlsUseCase> mapBoxUrlsUseCaseProvider;

  private final Provider<GetWebViewUrlsUseCase> webViewUrlsUseCaseProvider;

  private final Provider<GetOtterUrlsUseCase> otterUrlsUseCaseProvider;

  private final Provider<GetAppBaseUrlsUseCase> appBaseUrlsUseCaseProvider;

  private final Provider<GetWebUrlsUseCase> webUrlsUseCaseProvider;

  public DebugMenuViewModel_Factory(Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetAllFeatureFlags> getAllFeatureFlagsProvider,
      Provider<GetMapBoxUrlsUseCase> mapBoxUrlsUseCaseProvider,
      Provider<GetWebViewUrlsUseCase> webViewUrlsUseCaseProvider,
      Provider<GetOtterUrlsUseCase> otterUrlsUseCaseProvider,
      Provider<GetAppBaseUrlsUseCase> appBaseUrlsUseCaseProvider,
      Provider<GetWebUrlsUseCase> webUrlsUseCaseProvider) {
    this.getUniqueUserIdProvider = getUniqueUserIdProvider;
    this.getAllFeatureFlagsProvider = getAllFeatureFlagsProvider;
    this.mapBoxUrlsUseCaseProvider = mapBoxUrlsUseCaseProvider;
    this.webViewUrlsUseCaseProvider = webViewUrlsUseCaseProvider;
    this.otterUrlsUseCaseProvider = otterUrlsUseCaseProvider;
    this.appBaseUrlsUseCaseProvider = appBaseUrlsUseCaseProvider;
    this.webUrlsUseCaseProvider = webUrlsUseCaseProvider;
  }

  @Override
  public DebugMenuViewModel get() {
    // Argument order here must match the parameter order of newInstance and of the
    // DebugMenuViewModel constructor. All seven parameters have distinct types, so an accidental
    // swap fails to compile rather than miswiring a use case.
    return newInstance(getUniqueUserIdProvider.get(), getAllFeatureFlagsProvider.get(), mapBoxUrlsUseCaseProvider.get(), webViewUrlsUseCaseProvider.get(), otterUrlsUseCaseProvider.get(), appBaseUrlsUseCaseProvider.get(), webUrlsUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call. The factory holds no cache of its own, so any sharing of
   * the view model depends on how the returned factory is used.
   */
  public static DebugMenuViewModel_Factory create(
      Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetAllFeatureFlags> getAllFeatureFlagsProvider,
      Provider<GetMapBoxUrlsUseCase> mapBoxUrlsUseCaseProvider,
      Provider<GetWebViewUrlsUseCase> webViewUrlsUseCaseProvider,
      Provider<GetOtterUrlsUseCase> otterUrlsUseCaseProvider,
      Provider<GetAppBaseUrlsUseCase> appBaseUrlsUseCaseProvider,
      Provider<GetWebUrlsUseCase> webUrlsUseCaseProvider) {
    return new DebugMenuViewModel_Factory(getUniqueUserIdProvider, getAllFeatureFlagsProvider, mapBoxUrlsUseCaseProvider, webViewUrlsUseCaseProvider, otterUrlsUseCaseProvider, appBaseUrlsUseCaseProvider, webUrlsUseCaseProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, bypassing the
   * providers. Every call returns a new DebugMenuViewModel.
   */
  public static DebugMenuViewModel newInstance(GetUniqueUserId getUniqueUserId,
      GetAllFeatureFlags getAllFeatureFlags, GetMapBoxUrlsUseCase mapBoxUrlsUseCase,
      GetWebViewUrlsUseCase webViewUrlsUseCase, GetOtterUrlsUseCase otterUrlsUseCase,
      GetAppBaseUrlsUseCase appBaseUrlsUseCase, GetWebUrlsUseCase webUrlsUseCase) {
    return new DebugMenuViewModel(getUniqueUserId, getAllFeatureFlags, mapBoxUrlsUseCase, webViewUrlsUseCase, otterUrlsUseCase, appBaseUrlsUseCase, webUrlsUseCase);
  }
}

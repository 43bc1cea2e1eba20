/*
 * Builds DiscoveryGuideViewModel instances from ten Providers: an Android Context, interactors, a
 * deep-link matcher and a feature-flag loader. The constructor only stores the Providers. get()
 * resolves all ten at once and hands them to newInstance, which calls the view-model constructor,
 * so every get() returns a new view model. create gives the same result as the constructor.
 * newInstance can be called directly with ready objects.
 */
package com.belmemex.mobile;

import android.content.Context;

import com.belmemex.mobile.core.util.DeepLinkMatcher;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses;
import com.belmemex.mobile.domain.interactor.onboarding.CheckOnboardingComplete;
import com.belmemex.mobile.domain.interactor.parks.GetAllParks;
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection;
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents;
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState;
import com.belmemex.mobile.wrappers.flags.usecase.PopulateFeatureFlagsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryGuideViewModel_Factory implements Factory<DiscoveryGuideViewModel> {
  /**
   * The factory keeps only this Provider, never a Context itself. A Context is fetched on each
   * get() and passed to the view model unchanged.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetAllParks> getAllParksProvider;

  private final Provider<GetAnnualPasses> getAnnualPassesProvider;

  /**
   * The field is named getLoggedInState while its type is DetermineLoggedInState; it fills the
   * fourth view-model parameter.
   */
  private final Provider<DetermineLoggedInState> getLoggedInStateProvider;

  private final Provider<CheckOnboardingComplete> checkOnboardingCompleteProvider;

  private final Provider<GetUniqueUserId> getUniqueUserIdProvider;

  private final Provider<SubmitParkSelection> submitParkSelectionProvider;

  private final Provider<DeepLinkMatcher> deepLinkMatcherProvider;

  private final Provider<GetParkEvents> getParkEventsProvider;

  /**
   * Its value fills the last constructor slot, after GetParkEvents.
   */
  private final Provider<PopulateFeatureFlagsRepository> populateFeatureFlagsRepositoryProvider;

  public DiscoveryGuideViewModel_Factory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<GetAllParks> getAllParksProvider,
      javax.inject.Provider<GetAnnualPasses> getAnnualPassesProvider,
      javax.inject.Provider<DetermineLoggedInState> getLoggedInStateProvider,
      javax.inject.Provider<CheckOnboardingComplete> checkOnboardingCompleteProvider,
      javax.inject.Provider<GetUniqueUserId> getUniqueUserIdProvider,
      javax.inject.Provider<SubmitParkSelection> submitParkSelectionProvider,
      javax.inject.Provider<DeepLinkMatcher> deepLinkMatcherProvider,
      javax.inject.Provider<GetParkEvents> getParkEventsProvider,
      javax.inject.Provider<PopulateFeatureFlagsRepository> populateFeatureFlagsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.getAllParksProvider = getAllParksProvider;
    this.getAnnualPassesProvider = getAnnualPassesProvider;
    this.getLoggedInStateProvider = getLoggedInStateProvider;
    this.checkOnboardingCompleteProvider = checkOnboardingCompleteProvider;
    this.getUniqueUserIdProvider = getUniqueUserIdProvider;
    this.submitParkSelectionProvider = submitParkSelectionProvider;
    this.deepLinkMatcherProvider = deepLinkMatcherProvider;
    this.getParkEventsProvider = getParkEventsProvider;
    this.populateFeatureFlagsRepositoryProvider = populateFeatureFlagsRepositoryProvider;
  }

  @Override
  public DiscoveryGuideViewModel get() {
    // The Providers are called left to right in constructor-parameter order. The ten types are
    // distinct, so a misplaced argument fails to compile. If any Provider throws, the exception
    // leaves get() and no view model is created, even though earlier Providers have already been
    // called.
    return newInstance(contextProvider.get(), getAllParksProvider.get(), getAnnualPassesProvider.get(), getLoggedInStateProvider.get(), checkOnboardingCompleteProvider.get(), getUniqueUserIdProvider.get(), submitParkSelectionProvider.get(), deepLinkMatcherProvider.get(), getParkEventsProvider.get(), populateFeatureFlagsRepositoryProvider.get());
  }

  /**
   * Returns the concrete factory type, so a caller can use it as a Factory or call get() on it
   * directly; it does nothing beyond the constructor.
   */
  public static DiscoveryGuideViewModel_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<GetAllParks> getAllParksProvider,
      javax.inject.Provider<GetAnnualPasses> getAnnualPassesProvider,
      javax.inject.Provider<DetermineLoggedInState> getLoggedInStateProvider,
      javax.inject.Provider<CheckOnboardingComplete> checkOnboardingCompleteProvider,
      javax.inject.Provider<GetUniqueUserId> getUniqueUserIdProvider,
      javax.inject.Provider<SubmitParkSelection> submitParkSelectionProvider,
      javax.inject.Provider<DeepLinkMatcher> deepLinkMatcherProvider,
      javax.inject.Provider<GetParkEvents> getParkEventsProvider,
      javax.inject.Provider<PopulateFeatureFlagsRepository> populateFeatureFlagsRepositoryProvider) {
    return new DiscoveryGuideViewModel_Factory(contextProvider, getAllParksProvider, getAnnualPassesProvider, getLoggedInStateProvider, checkOnboardingCompleteProvider, getUniqueUserIdProvider, submitParkSelectionProvider, deepLinkMatcherProvider, getParkEventsProvider, populateFeatureFlagsRepositoryProvider);
  }

  /**
   * No Provider is involved. The ten arguments are passed through unchanged and unchecked, so a
   * caller must supply every dependency itself. For example, a test can pass fakes for GetAllParks
   * and GetParkEvents with real objects for the rest.
   */
  public static DiscoveryGuideViewModel newInstance(Context context, GetAllParks getAllParks,
      GetAnnualPasses getAnnualPasses, DetermineLoggedInState getLoggedInState,
      CheckOnboardingComplete checkOnboardingComplete, GetUniqueUserId getUniqueUserId,
      SubmitParkSelection submitParkSelection, DeepLinkMatcher deepLinkMatcher,
      GetParkEvents getParkEvents, PopulateFeatureFlagsRepository populateFeatureFlagsRepository) {
    return new DiscoveryGuideViewModel(context, getAllParks, getAnnualPasses, getLoggedInState, checkOnboardingComplete, getUniqueUserId, submitParkSelection, deepLinkMatcher, getParkEvents, populateFeatureFlagsRepository);
  }
}

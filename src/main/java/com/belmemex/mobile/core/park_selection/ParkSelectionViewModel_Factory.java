/*
 * Builds ParkSelectionViewModel instances for Dagger from five providers: three park use cases, an
 * onboarding-completion use case and an analytics sender. create stores the providers once. Each
 * get() then asks every provider for a value and passes the values to newInstance, which calls the
 * view model constructor. Because newInstance is static, callers that already hold the five
 * dependencies can also use it and skip the providers.
 */
package com.belmemex.mobile.core.park_selection;

import com.belmemex.mobile.domain.interactor.onboarding.SetOnboardingComplete;
import com.belmemex.mobile.domain.interactor.parks.GetAllParks;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkSelectionViewModel_Factory implements Factory<ParkSelectionViewModel> {
  private final Provider<GetAllParks> getAllParksProvider;

  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<SubmitParkSelection> submitParkSelectionProvider;

  private final Provider<SetOnboardingComplete> setOnboardingCompleteProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public ParkSelectionViewModel_Factory(Provider<GetAllParks> getAllParksProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<SubmitParkSelection> submitParkSelectionProvider,
      Provider<SetOnboardingComplete> setOnboardingCompleteProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.getAllParksProvider = getAllParksProvider;
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.submitParkSelectionProvider = submitParkSelectionProvider;
    this.setOnboardingCompleteProvider = setOnboardingCompleteProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public ParkSelectionViewModel get() {
    // The providers are read on every call rather than at construction. Each get() therefore
    // builds a new view model from whatever instance each binding supplies at that moment.
    return newInstance(getAllParksProvider.get(), getSelectedParkIdProvider.get(), submitParkSelectionProvider.get(), setOnboardingCompleteProvider.get(), analyticsSenderProvider.get());
  }

  public static ParkSelectionViewModel_Factory create(
      Provider<GetAllParks> getAllParksProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<SubmitParkSelection> submitParkSelectionProvider,
      Provider<SetOnboardingComplete> setOnboardingCompleteProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new ParkSelectionViewModel_Factory(getAllParksProvider, getSelectedParkIdProvider, submitParkSelectionProvider, setOnboardingCompleteProvider, analyticsSenderProvider);
  }

  public static ParkSelectionViewModel newInstance(GetAllParks getAllParks,
      GetSelectedParkId getSelectedParkId, SubmitParkSelection submitParkSelection,
      SetOnboardingComplete setOnboardingComplete, AnalyticsSender analyticsSender) {
    // The parameters are passed by position in the ParkSelectionViewModel constructor order, so
    // both lists must stay in step if either changes.
    return new ParkSelectionViewModel(getAllParks, getSelectedParkId, submitParkSelection, setOnboardingComplete, analyticsSender);
  }
}

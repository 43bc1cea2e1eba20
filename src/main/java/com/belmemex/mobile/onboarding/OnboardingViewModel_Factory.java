/*
 * Builds OnboardingViewModel instances for Dagger. The constructor stores four providers, and each
 * get() pulls one value from every provider and passes them, in a fixed order, to the view model's
 * constructor. The static create wraps providers in a new factory. newInstance builds the view
 * model directly from dependencies that are already resolved, so the providers are skipped.
 */
package com.belmemex.mobile.onboarding;

import com.belmemex.mobile.domain.interactor.onboarding.SetOnboardingComplete;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<DetermineLoggedInState> determineLoggedInStateProvider;

  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<SetOnboardingComplete> setOnboardingCompleteProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public OnboardingViewModel_Factory(
      Provider<DetermineLoggedInState> determineLoggedInStateProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<SetOnboardingComplete> setOnboardingCompleteProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.determineLoggedInStateProvider = determineLoggedInStateProvider;
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.setOnboardingCompleteProvider = setOnboardingCompleteProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Each provider's get() runs on every call, and nothing here caches the result. Whether the
    // view model gets shared or new use-case objects depends on how each provider is scoped.
    return newInstance(determineLoggedInStateProvider.get(), getSelectedParkIdProvider.get(), setOnboardingCompleteProvider.get(), analyticsSenderProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<DetermineLoggedInState> determineLoggedInStateProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<SetOnboardingComplete> setOnboardingCompleteProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new OnboardingViewModel_Factory(determineLoggedInStateProvider, getSelectedParkIdProvider, setOnboardingCompleteProvider, analyticsSenderProvider);
  }

  public static OnboardingViewModel newInstance(DetermineLoggedInState determineLoggedInState,
      GetSelectedParkId getSelectedParkId, SetOnboardingComplete setOnboardingComplete,
      AnalyticsSender analyticsSender) {
    // Each of the four dependency types is distinct, so a mismatch with the constructor's
    // parameter order fails to compile instead of wiring the wrong object.
    return new OnboardingViewModel(determineLoggedInState, getSelectedParkId, setOnboardingComplete, analyticsSender);
  }
}

/*
 * Gives onboarding fragments synchronous answers from domain interactors, so they can decide
 * navigation inline on the calling thread.
 */
package com.belmemex.mobile.onboarding

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.onboarding.SetOnboardingComplete
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * What the onboarding steps ask: whether the user is signed in, whether a park is selected, and
 * marking onboarding complete.
 */
@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val determineLoggedInState: DetermineLoggedInState,
    private val getSelectedParkId: GetSelectedParkId,
    private val setOnboardingComplete: SetOnboardingComplete,
    private val analyticsSender: AnalyticsSender,
) : ViewModel() {

    /**
     * Returns the interactor's answer directly, with no caching.
     */
    fun isLoggedIn(): Boolean = determineLoggedInState()

    /**
     * blockingFirst waits on the calling thread for the first id. An empty id, or completion with
     * none, gives false.
     */
    fun hasSelectedPark(): Boolean = getSelectedParkId().blockingFirst("").isNotEmpty()

    /**
     * Passes true to SetOnboardingComplete and returns whatever the interactor returns.
     */
    fun completeOnboarding() = setOnboardingComplete(SetOnboardingComplete.Params(true))
}

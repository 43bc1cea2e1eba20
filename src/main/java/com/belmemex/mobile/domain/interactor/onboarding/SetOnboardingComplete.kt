package com.belmemex.mobile.domain.interactor.onboarding

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import javax.inject.Inject

/**
 * Use this use case to set the value for whether the user has "complete"
 * the onboarding flow.
 *
 * Use the `Params` data class when calling this use case to set the value as true or false.
 */
class SetOnboardingComplete @Inject constructor(
    private val sessionRepository: SessionRepository,
) : BaseUseCase<SetOnboardingComplete.Params, Unit>() {

    override fun execute(params: Params) {
        sessionRepository.setOnboardingComplete(params.complete)
    }

    /**
     * Passing false clears the flag, so the same use case can reset onboarding as well as mark it
     * done.
     */
    data class Params(val complete: Boolean)
}

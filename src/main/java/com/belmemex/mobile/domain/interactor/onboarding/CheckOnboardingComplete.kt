package com.belmemex.mobile.domain.interactor.onboarding

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import javax.inject.Inject

/**
 * Use this use case to check if the user has already completed onboarding
 */
class CheckOnboardingComplete @Inject constructor(
    private val sessionRepository: SessionRepository,
) : BaseUseCase<Unit, Boolean>() {

    /**
     * Reads the stored flag synchronously and takes no input, so callers pass Unit.
     */
    override fun execute(params: Unit): Boolean =
        sessionRepository.checkOnboardingComplete()

}

/*
 * Reports whether a user is signed in by asking the session repository directly and synchronously.
 * It takes no parameters, so params is Unit.
 */
package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import javax.inject.Inject

class DetermineLoggedInState @Inject constructor(
    private val sessionRepository: SessionRepository,
) : BaseUseCase<Unit, Boolean>() {
    override fun execute(params: Unit): Boolean = sessionRepository.isLoggedIn()
}

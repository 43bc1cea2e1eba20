package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import javax.inject.Inject

/**
 * The signed-in user's session cookie ("name=value"), or null when logged out.
 */
class RetrieveStoredCookie @Inject constructor(
    private val sessionRepository: SessionRepository,
) : BaseUseCase<Unit, String?>() {
    override fun execute(params: Unit): String? = sessionRepository.retrieveStoredCookie()

    operator fun invoke(): String? = execute(Unit)
}

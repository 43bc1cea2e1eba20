/*
 * Reads the stored token synchronously from the session repository. It returns null as the
 * repository gives it, and makes no renewal attempt here.
 */
package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import javax.inject.Inject

class RetrieveJwt @Inject constructor(
    private val sessionRepository: SessionRepository,
) : BaseUseCase<Unit, String?>() {
    override fun execute(params: Unit): String? = sessionRepository.retrieveJwt()

    operator fun invoke(): String? = execute(Unit)
}

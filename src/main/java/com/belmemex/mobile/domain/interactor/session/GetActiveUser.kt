/*
 * Reads the active e-mail synchronously from the session repository, returning whatever it gives
 * without caching or transforming it.
 */
package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import javax.inject.Inject

/**
 * The signed-in user's e-mail, or null when logged out.
 */
class GetActiveUser @Inject constructor(
    private val sessionRepository: SessionRepository,
) : BaseUseCase<Unit, String?>() {
    override fun execute(params: Unit): String? = sessionRepository.getActiveUser()

    /**
     * Shorthand, so callers can write getActiveUser() instead of passing Unit to execute.
     */
    operator fun invoke(): String? = execute(Unit)
}

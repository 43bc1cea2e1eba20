/*
 * Returns the unique user id kept by the user repository, without reading any input. The
 * no-argument invoke passes Unit to execute, so callers can simply write getUniqueUserId().
 */
package com.belmemex.mobile.domain.interactor.analytics

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.analytics.UserRepository

import javax.inject.Inject

class GetUniqueUserId @Inject constructor(
    private val repository: UserRepository
): BaseUseCase<Unit, String>() {

    override fun execute(params: Unit): String {
        return repository.getUniqueUserId()
    }

    operator fun invoke() = execute(Unit)
}

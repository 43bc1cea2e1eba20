package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses
import com.belmemex.mobile.domain.repository.SessionRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Logs out (the account, its token, cookie and the user's passes and cart go), then reads the
 * signed-in-with-passes state again, as sign-in does after its sign-in.
 */
class PerformLogout @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val isLoggedInWithPasses: IsLoggedInWithPasses,
) : BaseUseCase<Unit, Completable>() {
    override fun execute(params: Unit): Completable = Completable.fromAction {
        sessionRepository.logout()
        isLoggedInWithPasses.execute(IsLoggedInWithPasses.Params(forceRefresh = true))
    }

    operator fun invoke(): Completable = execute(Unit)
}

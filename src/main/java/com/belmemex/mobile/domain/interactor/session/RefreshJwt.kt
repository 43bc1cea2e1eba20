package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Called from the main thread (BaseActivity.onResume): the renewal, which may sign in over the
 * network, runs on the io scheduler.
 */
class RefreshJwt @Inject constructor(
    private val sessionRepository: SessionRepository,
) : BaseUseCase<Unit, Unit>() {
    override fun execute(params: Unit) {
        Completable.fromAction { sessionRepository.refreshJwt() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it, "Refreshing the token failed") })
    }

    operator fun invoke() = execute(Unit)
}

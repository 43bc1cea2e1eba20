/*
 * Chains a repository sign-in with two follow-up steps whose errors are swallowed. The returned
 * Single fails only when signIn itself fails.
 */
package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.interactor.analytics.SwrveIdentifyUser
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses
import com.belmemex.mobile.domain.model.Session
import com.belmemex.mobile.domain.repository.SessionRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Signs in, then identifies the user to analytics and reloads the passes for the new user. Neither
 * follow-up can fail the sign-in.
 */
class PerformSignIn @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val isLoggedInWithPasses: IsLoggedInWithPasses,
    private val swrveIdentifyUser: SwrveIdentifyUser,
) : BaseUseCase<PerformSignIn.Params, Single<Session>>() {
    /**
     * Both credentials are passed unchanged to SessionRepository.signIn.
     */
    data class Params(val username: String, val password: String)

    /**
     * The follow-ups run inside flatMap, so only after signIn succeeds. Analytics identify runs
     * first, and an error just completes it. The passes check (forceRefresh) then runs, and an
     * error yields false. That Boolean is dropped by map, and the sign-in session is emitted.
     */
    override fun execute(params: Params): Single<Session> =
        sessionRepository.signIn(params.username, params.password)
            .flatMap { session ->
                swrveIdentifyUser(true)
                    .onErrorComplete()
                    .andThen(
                        Single.fromCallable { isLoggedInWithPasses.execute(IsLoggedInWithPasses.Params(forceRefresh = true)) }
                            .onErrorReturnItem(false),
                    )
                    .map { session }
            }
}

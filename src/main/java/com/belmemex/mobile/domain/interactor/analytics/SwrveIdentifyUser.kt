/*
 * Asks the identity repository to identify the user and returns the repository's Completable
 * unchanged. The boolean that controls whether the profile id is refreshed is wrapped in Params by
 * the single-argument invoke, and execute unwraps it again for the repository call.
 */
package com.belmemex.mobile.domain.interactor.analytics

import com.belmemex.mobile.domain.interactor.CompletableUseCase
import com.belmemex.mobile.domain.repository.analytics.SwrveIdentityRepository

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

class SwrveIdentifyUser @Inject constructor(
    private val swrveIdentityRepository: SwrveIdentityRepository
): CompletableUseCase<SwrveIdentifyUser.Params>() {

    override fun execute(params: Params): Completable {
        return swrveIdentityRepository.identify(params.refreshProfileId)
    }

    data class Params(val refreshProfileId: Boolean)

    operator fun invoke(refreshProfileId: Boolean) = execute(Params(refreshProfileId))
}

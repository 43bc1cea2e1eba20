/*
 * Reports true only when the user is logged in and holds at least one annual pass whose status is
 * ordered before EXPIRED. The no-argument invoke uses the cached passes by leaving forceRefresh
 * false.
 */
package com.belmemex.mobile.domain.interactor.loadscreen

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.util.AnnualPassStatus

import javax.inject.Inject

class IsLoggedInWithPasses @Inject constructor(
    private val isLoggedIn: DetermineLoggedInState,
    private val hasActivePasses: GetAnnualPasses
) : BaseUseCase<IsLoggedInWithPasses.Params, Boolean>() {
    data class Params(val forceRefresh: Boolean = false)
    operator fun invoke() = execute(Params(false))
    /**
     * && short-circuits, so passes are fetched only for a logged-in user. blockingFirst then
     * blocks the calling thread until the first emission, and an empty list makes any() return
     * false.
     */
    override fun execute(params: Params): Boolean = isLoggedIn() &&
            hasActivePasses.execute(GetAnnualPasses.Params(params.forceRefresh))
            .blockingFirst().any { pass -> pass.status < AnnualPassStatus.EXPIRED}
}

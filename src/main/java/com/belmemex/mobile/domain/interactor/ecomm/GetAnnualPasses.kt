/*
 * Use case that asks the e-commerce repository for the passes of whichever user is active when
 * subscribed.
 */
package com.belmemex.mobile.domain.interactor.ecomm

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.domain.repository.EcommRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

/**
 * The signed-in user's annual passes; an empty list when nobody is signed in.
 */
class GetAnnualPasses @Inject constructor(
    private val getActiveUser: GetActiveUser,
    private val ecommRepository: EcommRepository,
) : BaseUseCase<GetAnnualPasses.Params, Flowable<List<AnnualPass>>>() {
    /**
     * Passed to the repository as is; defaults to false.
     */
    data class Params(val forceRefresh: Boolean = false)

    override fun execute(params: Params): Flowable<List<AnnualPass>> =
        Flowable.defer {
            /**
             * A null user gives a single empty list, and the Flowable then completes.
             */
            getActiveUser()?.let { ecommRepository.getAnnualPasses(it, params.forceRefresh) }
                ?: Flowable.just(emptyList())
        }
}

/*
 * Use case that asks the promotions repository to refresh its stored messages.
 */
package com.belmemex.mobile.domain.interactor.promotions

import com.belmemex.mobile.domain.interactor.CompletableUseCase
import com.belmemex.mobile.domain.repository.PromotionsRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class RefreshPromotionalMessages @Inject constructor(
    private val promotionsRepository: PromotionsRepository,
) : CompletableUseCase<Unit>() {
    /**
     * Takes Unit, so callers use the no-argument invoke.
     */
    override fun execute(params: Unit): Completable = promotionsRepository.refreshPromotionalMessages()
}

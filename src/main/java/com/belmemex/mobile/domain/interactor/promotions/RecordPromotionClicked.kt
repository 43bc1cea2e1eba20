/*
 * Use case that hands one promotional message to the promotions repository for click recording.
 */
package com.belmemex.mobile.domain.interactor.promotions

import com.belmemex.mobile.domain.interactor.CompletableUseCase
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.repository.PromotionsRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class RecordPromotionClicked @Inject constructor(
    private val promotionsRepository: PromotionsRepository,
) : CompletableUseCase<RecordPromotionClicked.Params>() {
    /**
     * Carries the whole message, not just an id, to the repository.
     */
    data class Params(val message: PromotionalMessage)

    /**
     * Completes or fails exactly as the repository's Completable does.
     */
    override fun execute(params: Params): Completable = promotionsRepository.recordPromotionClicked(params.message)
}

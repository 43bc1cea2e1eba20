/*
 * Use case that gates the promotions stream on the selected park id from the park repository.
 */
package com.belmemex.mobile.domain.interactor.promotions

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.PromotionsRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

/** The stored promotions and their changes, once a park is selected (none can match before). */
class StreamPromotionalMessages @Inject constructor(
    private val promotionsRepository: PromotionsRepository,
    private val parkRepository: ParkRepository,
) : BaseUseCase<Unit, Flowable<List<PromotionalMessage>>>() {
    /**
     * switchMap drops the previous repository stream and subscribes to a fresh one whenever a new
     * non-empty id arrives. A change back to an empty id is filtered out, so the last stream stays
     * subscribed.
     */
    override fun execute(params: Unit): Flowable<List<PromotionalMessage>> =
        parkRepository.getSelectedParkId()
            .filter { it.isNotEmpty() }
            .switchMap { promotionsRepository.streamPromotionalMessages() }
}

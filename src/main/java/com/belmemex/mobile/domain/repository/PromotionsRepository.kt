package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface PromotionsRepository {
    /** Stores a message, replacing one with the same id. */
    fun addPromotionalMessage(message: PromotionalMessage)

    /** Emits the stored messages now and again each time they change. */
    fun streamPromotionalMessages(): Flowable<List<PromotionalMessage>>

    /** Stores the embedded messages the messaging service holds for the user now. */
    fun refreshPromotionalMessages(): Completable

    fun recordPromotionSeen(message: PromotionalMessage): Completable

    fun recordPromotionClicked(message: PromotionalMessage): Completable
}

/*
 * Holds promotions in a BehaviorRelay, merged by message id, so a newer copy replaces the older
 * one and moves to the end. Messages arrive through addPromotionalMessage, or when
 * refreshPromotionalMessages pulls the SDK's embedded messages. Seen and click reports go to the
 * SDK as events.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.mapper.promotions.SwrveEmbeddedMessageMapper
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.repository.PromotionsRepository
import com.jakewharton.rxrelay3.BehaviorRelay
import com.swrve.sdk.SwrveSDK
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the promotions the messaging service delivers (its embedded listener adds them here);
 * a seen message is reported once, a click each time.
 */
@Singleton
class DefaultPromotionsRepository @Inject constructor(
    private val swrveEmbeddedMessageMapper: SwrveEmbeddedMessageMapper,
) : PromotionsRepository {
    /**
     * Starts with an empty list, so a new subscriber gets a list at once.
     */
    private val messages = BehaviorRelay.createDefault(emptyList<PromotionalMessage>())
    /**
     * Ids already reported as seen. The set lives as long as the singleton, so each message is
     * reported once per process.
     */
    private val seenIds = mutableSetOf<Int>()

    /**
     * The read-modify-write runs under the instance lock, which refreshPromotionalMessages also
     * takes, so two concurrent updates can't drop each other's messages.
     */
    @Synchronized
    override fun addPromotionalMessage(message: PromotionalMessage) {
        // For example, a held list [1, 2] plus a new 1 gives [2, 1].
        messages.accept(messages.value.orEmpty().filterNot { it.id == message.id } + message)
    }

    /**
     * LATEST hands a slow consumer only the newest list.
     */
    override fun streamPromotionalMessages(): Flowable<List<PromotionalMessage>> =
        messages.toFlowable(BackpressureStrategy.LATEST)

    /** Emits again even when nothing new was delivered, so streams re-read what they filter by. */
    override fun refreshPromotionalMessages(): Completable = Completable.fromAction {
        // Mapping runs outside the lock. Each delivered message replaces any held one with the
        // same id, and held messages that weren't delivered stay.
        val delivered = SwrveSDK.embeddedMessages.toList().map(swrveEmbeddedMessageMapper::map)
        synchronized(this) {
            messages.accept(messages.value.orEmpty().filterNot { old -> delivered.any { it.id == old.id } } + delivered)
        }
    }

    override fun recordPromotionSeen(message: PromotionalMessage): Completable = Completable.fromAction {
        // add returns false for an id already in the set, so the event fires only the first time.
        if (synchronized(seenIds) { seenIds.add(message.id) }) {
            SwrveSDK.event(EVENT_PROMOTION_SEEN, mapOf(KEY_MESSAGE_ID to message.id.toString()))
        }
    }

    override fun recordPromotionClicked(message: PromotionalMessage): Completable = Completable.fromAction {
        SwrveSDK.event(EVENT_PROMOTION_CLICKED, mapOf(KEY_MESSAGE_ID to message.id.toString()))
    }

    companion object {
        const val EVENT_PROMOTION_SEEN = "promotion.seen"
        const val EVENT_PROMOTION_CLICKED = "promotion.clicked"
        private const val KEY_MESSAGE_ID = "message_id"
    }
}

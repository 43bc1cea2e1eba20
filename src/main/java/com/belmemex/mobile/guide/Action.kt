/*
 * Defines the closed set of actions for park loading and selection, points of interest and events,
 * the cart, promotions and identity attachment. The private constructor keeps every subtype inside
 * this class, so a when over Action can be exhaustive.
 */
package com.belmemex.mobile.guide

import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.model.v2.ParkId

sealed class Action private constructor() {

    data object LoadParkListWithSelection : Action()

    /**
     * forceReload defaults to false unless a caller opts in.
     */
    data class GetParkDetails(
        val parkId: ParkId,
        val forceReload: Boolean = false
    ): Action()

    data class GetPOIAndEvents(
        val parkId: ParkId,
        val forceReload: Boolean = false
    ): Action()

    data object AttachSwrveIdentity : Action()

    data object RefreshLoggedInCartState : Action()

    data object GetPromotionalMessages : Action()

    data object RefreshPromotionalMessages : Action()

    data class RecordPromotionSeen(val message: PromotionalMessage) : Action()

    data class RecordPromotionClicked(val message: PromotionalMessage) : Action()

    data object GetCart : Action()

    data class SelectPark(val parkId: ParkId) : Action()
}

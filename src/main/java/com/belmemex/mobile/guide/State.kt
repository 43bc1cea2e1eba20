/*
 * Closed set of results the guide view model emits for the screen to render. Each subclass carries
 * only the data for one kind of change.
 */
package com.belmemex.mobile.guide

import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.model.v2.V2ParkIndex
import com.belmemex.mobile.guide.model.GuideCategory

/** What the guide home shows, one change at a time. */
sealed class State {
    data class ParkListAndSelectionLoaded(val parks: List<V2ParkIndex>, val selected: V2ParkIndex) : State()
    /**
     * A plain class, not a data class, so no two instances are equal. It carries no error.
     */
    class ParkSelectionFailed : State()
    data class ParkSelected(val park: V2ParkIndex) : State()
    /**
     * parkDetails is nullable, so this state can arrive with no details to show.
     */
    data class ParkDetailsLoaded(val parkDetails: ParkDetails?) : State()
    data class ParkDetailsFailed(val error: Throwable) : State()
    data class CategoriesRetrieved(val categories: List<GuideCategory<IParkAttraction>>) : State()
    data class CategoriesFailed(val error: Throwable) : State()
    data class PromotionalMessagesUpdated(val promotions: List<PromotionalMessage>) : State()
    data class CartUpdated(val cartCount: Int?, val isLoggedIn: Boolean) : State()
    /**
     * Holds the same two values as CartUpdated but in the opposite order, so positional
     * destructuring of the two gives different results.
     */
    data class UserIsLoggedIn(val isLoggedIn: Boolean, val cartCount: Int?) : State()
    /**
     * Single shared instance that carries no data.
     */
    data object NoOp : State()
}

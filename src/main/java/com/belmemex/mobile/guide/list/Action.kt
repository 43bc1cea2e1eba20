/*
 * Declares the closed set of actions a caller can dispatch; because the class is sealed, a when
 * over Action can cover every case without an else branch.
 */
package com.belmemex.mobile.guide.list

import com.belmemex.mobile.util.PointOfInterestType

sealed class Action {
    data class GetAllEvents(val forceRefresh: Boolean) : Action()
    data class GetAvailabilities(val forceRefresh: Boolean) : Action()
    data class GetByPoiType(
        val poiType: PointOfInterestType,
        val forceRefresh: Boolean,
    ) : Action()
    /**
     * Data objects take no arguments and have a single instance each, unlike the refreshable
     * requests above.
     */
    data object GetHappeningToday : Action()
    data object GetHappeningThisMonth : Action()
    data object GetFeaturedComponents : Action()
    data object FetchFeatureFlagUser : Action()
}

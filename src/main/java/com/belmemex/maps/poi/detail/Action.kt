/*
 * Defines the two requests the point-of-interest detail screen feeds into its view model.
 */
package com.belmemex.maps.poi.detail

import com.belmemex.mobile.domain.model.park.PoiId

sealed class Action {
    data class FetchPoiDetails(val id: PoiId, val forceRefresh: Boolean) : Action()
    data class GetAvailability(val id: PoiId, val forceRefresh: Boolean) : Action()
}

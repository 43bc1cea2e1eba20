/*
 * Outcomes the POI detail screen renders: the POI's details, its availability list, or an error
 * message for either lookup. A when over this sealed class must handle all four.
 */
package com.belmemex.maps.poi.detail

import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex

sealed class State {
    data class PointOfInterestDetailsRetrieved(val poiDetails: PointOfInterest) : State()
    data class RenderAvailability(val availabilities: List<AvailabilityIndex>) : State()
    data class PointOfInterestRetrievalError(val message: String) : State()
    data class AvailabilityRetrievalError(val message: String) : State()
}

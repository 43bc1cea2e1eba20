package com.belmemex.mobile.guide.event

import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkEventOccurrence
import com.belmemex.mobile.domain.model.park.PointOfInterest

sealed class State {
    /**
     * The event with its occurrences that have not ended, earliest first, the POIs it takes place
     * at or names, and its sponsors' images when their carousel is on.
     */
    data class EventLoaded(
        val event: ParkEvent,
        val upcomingOccurrences: List<ParkEventOccurrence>,
        val locations: List<PointOfInterest>,
        val sponsorshipImages: List<String>,
    ) : State()
    data class AddOnsLoaded(val addOns: List<ParkCatalogItem>) : State()
    data object EventFailed : State()
}

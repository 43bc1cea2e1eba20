/*
 * Use case that forwards a park id and an event to the events repository and returns the catalog
 * items it gives back.
 */
package com.belmemex.mobile.domain.interactor.parks.events

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.repository.EventsRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/** The shop catalog of an event's add-ons; empty when the event has none. */
class GetEventAddOns @Inject constructor(private val repository: EventsRepository) :
    SingleUseCase<GetEventAddOns.Params, List<ParkCatalogItem>>() {

    /**
     * Carries the whole event, not just its id, to the repository.
     */
    data class Params(val parkId: String, val event: ParkEvent)

    /**
     * Results and errors pass through unchanged.
     */
    override fun execute(params: Params): Single<List<ParkCatalogItem>> =
        repository.getEventAddOns(params.parkId, params.event)
}

/*
 * Use case forwarding a park id and reload flag to the events repository.
 */
package com.belmemex.mobile.domain.interactor.parks.events

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.repository.EventsRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

/** All of a park's events; forceReload fetches them anew. */
class GetParkEvents @Inject constructor(private val repository: EventsRepository) :
    FlowableUseCase<GetParkEvents.Params, List<ParkEvent>> {

    /**
     * forceReload defaults to false, so plain calls don't fetch anew.
     */
    data class Params(val parkId: String, val forceReload: Boolean = false)

    override fun execute(params: Params): Flowable<List<ParkEvent>> =
        repository.getParkEvents(params.parkId, params.forceReload)
}

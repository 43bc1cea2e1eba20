/*
 * Use case that narrows a park's events to featured ones.
 */
package com.belmemex.mobile.domain.interactor.parks.events

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.repository.EventsRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

/** A park's featured events that are not over. */
class GetFeaturedEvents @Inject constructor(private val repository: EventsRepository) :
    FlowableUseCase<GetFeaturedEvents.Params, List<ParkEvent>> {

    data class Params(val parkId: String)

    /**
     * The repository is called without a forced reload, and the event order is kept.
     */
    override fun execute(params: Params): Flowable<List<ParkEvent>> =
        repository.getParkEvents(params.parkId, false).map { events -> events.filter { it.isFeatured && !it.isOver } }
}

/*
 * Use case that filters a park's events down to those occurring in a rolling window starting
 * today.
 */
package com.belmemex.mobile.domain.interactor.parks.events

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.repository.EventsRepository
import io.reactivex.rxjava3.core.Flowable
import java.time.LocalDate
import javax.inject.Inject

/** A park's events with an occurrence from today through the next thirty days. */
class GetEventsHappeningInNextThirtyDays @Inject constructor(private val repository: EventsRepository) :
    FlowableUseCase<String, List<ParkEvent>> {

    /**
     * now() is read on every emission, in the device's default zone. happeningBetween includes
     * both ends, so the window is today through today plus 30, 31 days in all.
     */
    override fun execute(params: String): Flowable<List<ParkEvent>> =
        repository.getParkEvents(params, false).map { it.happeningBetween(LocalDate.now(), LocalDate.now().plusDays(30)) }
}

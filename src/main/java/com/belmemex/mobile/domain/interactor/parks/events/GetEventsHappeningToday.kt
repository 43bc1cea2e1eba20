package com.belmemex.mobile.domain.interactor.parks.events

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.repository.EventsRepository
import io.reactivex.rxjava3.core.Flowable
import java.time.LocalDate
import javax.inject.Inject

/** A park's events with an occurrence on today's date. */
class GetEventsHappeningToday @Inject constructor(private val repository: EventsRepository) :
    FlowableUseCase<GetEventsHappeningToday.Params, List<ParkEvent>> {

    data class Params(val parkId: String)

    override fun execute(params: Params): Flowable<List<ParkEvent>> =
        repository.getParkEvents(params.parkId, false).map { it.happeningBetween(LocalDate.now(), LocalDate.now()) }
}

/** The events with an occurrence on a day from [first] to [last], both included. */
internal fun List<ParkEvent>.happeningBetween(first: LocalDate, last: LocalDate): List<ParkEvent> = filter { event ->
    event.occurrences.any { !it.startDate.toLocalDate().isAfter(last) && !it.endDate.toLocalDate().isBefore(first) }
}

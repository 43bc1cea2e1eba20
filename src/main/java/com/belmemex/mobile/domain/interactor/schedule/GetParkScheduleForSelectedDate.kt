/*
 * Loads a park's schedule for a date and sets on it the next day the park is open. The schedule
 * repository is called first, and any error it raises propagates. Its result is then combined with
 * park availability from the day after the selected date to one year later. The earliest open park
 * entry in that range sets the schedule's nextDay.
 */
package com.belmemex.mobile.domain.interactor.schedule

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityRepositoryV2
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityFor
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityStatus
import com.belmemex.mobile.domain.repository.v2.schedule.Schedule
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleRepository

import io.reactivex.rxjava3.core.Single

import java.time.ZonedDateTime

import javax.inject.Inject

class GetParkScheduleForSelectedDate @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    private val availabilityRepositoryV2: AvailabilityRepositoryV2,
) : SingleUseCase<GetParkScheduleForSelectedDate.Params, Schedule>() {
    data class Params(
        val forceReload: Boolean,
        val selectedDate: ZonedDateTime,
        val selectedPark: ParkId,
        val parentSpan: Any,
    )

    override fun execute(params: Params): Single<Schedule> =
        scheduleRepository
            .getScheduleForDate(
                params.selectedDate,
                params.selectedPark,
                params.forceReload,
                params.parentSpan
            )
            .flatMap { schedule ->
                val greaterDate = params.selectedDate.plusDays(1)
                // The range starts one day after the selected date, so the selected day itself can
                // never become nextDay. For a selected day D, the range runs from D+1 to D+1 plus
                // one year.
                availabilityRepositoryV2.getParkAvailability(params.selectedPark, greaterDate, greaterDate.plusYears(1))
                    .map { parkHours ->
                        schedule.apply {
                            // Mutates and returns the same Schedule; nextDay is the earliest day
                            // the park is open, null when none is returned.
                            nextDay = parkHours
                                .filter { it.availabilityFor == AvailabilityFor.Parks && it.status == AvailabilityStatus.Open }
                                .minByOrNull { it.availableFrom }
                                ?.availableFrom?.atZoneMidnight()
                        }
                    }
            }

    /**
     * Keeps the date and zone but drops the time of day, so an opening at 09:00 becomes midnight
     * of that same day in the same zone.
     */
    private fun ZonedDateTime.atZoneMidnight() =
        toLocalDate().atStartOfDay(zone)

    /**
     * The arguments come in a different order from the Params constructor, so they are placed into
     * Params by name here.
     */
    operator fun invoke(
        selectedDate: ZonedDateTime,
        selectedPark: ParkId,
        forceReload: Boolean,
        parentSpan: Any,
    ): Single<Schedule> = execute(Params(forceReload, selectedDate, selectedPark, parentSpan))
}

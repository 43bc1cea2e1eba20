/*
 * Loads the points of interest for the currently selected park on the selected date, turning every
 * failure into an empty result instead of an error. The selected park id is read once and passed,
 * together with the date, to the point-of-interest repository. The data list from that
 * repository's first emission is returned.
 */
package com.belmemex.mobile.domain.interactor.schedule

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.PointOfInterestRepository

import io.reactivex.rxjava3.core.Single

import java.time.format.DateTimeFormatter

import javax.inject.Inject

class GetAllPoiForSelectedPark @Inject constructor(
    private val parkRepository: ParkRepository,
    private val poiRepository: PointOfInterestRepository,
    private val selectedDate: GetSelectedDate
) : SingleUseCase<Unit, List<PointOfInterest>>() {

    /**
     * A failed park lookup still queries the repository, with an empty id. A failed or data-less
     * response yields an empty list, so this Single does not error from these steps. The date is
     * formatted as a four-digit year, month and day joined by hyphens.
     */
    override fun execute(params: Unit): Single<List<PointOfInterest>> =
        parkRepository.getSelectedParkId().firstOrError()
            .onErrorReturnItem("") // Fall back to an empty park id on error
            .flatMap { parkId ->
                poiRepository.getAllPointsOfInterestForDate(
                    parkId,
                    true,
                    true,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd").format(selectedDate())
                )
                    .firstOrError()
                    .map { pointsOfInterest -> pointsOfInterest.data.orEmpty() }
                    .onErrorReturnItem(emptyList())
            }

    /**
     * Lets callers run the use case without passing Unit.
     */
    operator fun invoke(): Single<List<PointOfInterest>> = execute(Unit)
}

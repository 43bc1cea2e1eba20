/*
 * Streams availability for every point of interest in one park on a given date by passing the
 * park, the date and the reload flag to the point-of-interest repository. invoke only packs its
 * arguments into Params and calls execute, so both entry points return the same Flowable.
 */
package com.belmemex.mobile.domain.interactor.maps.poi

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex
import io.reactivex.rxjava3.core.Flowable
import java.time.ZonedDateTime
import javax.inject.Inject

class GetAvailabilityForAllPois @Inject constructor(
    private val repository: PointOfInterestRepository
) : FlowableUseCase<GetAvailabilityForAllPois.Params, Result<List<AvailabilityIndex>>> {

    /**
     * The getPoiAvailability overload used here takes no point id, unlike GetPoiAvailability's
     * call, and each emission is a Result wrapping a list of indexes.
     */
    override fun execute(params: Params): Flowable<Result<List<AvailabilityIndex>>> =
        repository.getPoiAvailability(
            params.parkId,
            params.queryDate,
            params.forceReload
        )

    operator fun invoke(
        parkId: ParkId,
        queryDate: ZonedDateTime,
        forceReload: Boolean
    ): Flowable<Result<List<AvailabilityIndex>>> =
        execute(Params(parkId, queryDate, forceReload))

    data class Params(
        val parkId: ParkId,
        val queryDate: ZonedDateTime,
        val forceReload: Boolean
    )
}

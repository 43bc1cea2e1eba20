/*
 * Streams availability for a single point of interest in a park on a given date, passing the park
 * id, point id, date and reload flag to the repository and returning its Flowable unchanged.
 */
package com.belmemex.mobile.domain.interactor.maps.poi

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.PoiId
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex
import io.reactivex.rxjava3.core.Flowable
import java.time.ZonedDateTime
import javax.inject.Inject

class GetPoiAvailability @Inject constructor(
    private val repository: PointOfInterestRepository
) : FlowableUseCase<GetPoiAvailability.Params, Result<List<AvailabilityIndex>>> {

    /**
     * The extra poiId argument is the only difference from the all-points call, yet each emission
     * is still a Result wrapping a list.
     */
    override fun execute(params: Params): Flowable<Result<List<AvailabilityIndex>>> =
        repository.getPoiAvailability(
            params.parkId,
            params.poiId,
            params.queryDate,
            params.forceReload
        )

    /**
     * There is no invoke shortcut here, so callers build Params themselves.
     */
    data class Params(
        val parkId: ParkId,
        val poiId: PoiId,
        val queryDate: ZonedDateTime,
        val forceReload: Boolean
    )
}

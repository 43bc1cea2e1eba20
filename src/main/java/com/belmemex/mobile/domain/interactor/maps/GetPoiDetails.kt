package com.belmemex.mobile.domain.interactor.maps

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.PoiId
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.PointOfInterestRepository

import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

class GetPoiDetails @Inject constructor(
    private val poiRepository: PointOfInterestRepository
) : FlowableUseCase<GetPoiDetails.Params, Result<PointOfInterest>> {
    data class Params(
        val parkId: ParkId,
        val poiId: PoiId,
        val forceRefresh: Boolean
    )

    /**
     * Each emission wraps the point of interest in a Result; forceRefresh asks the server again
     * even while the cached POI is fresh.
     */
    override fun execute(params: Params): Flowable<Result<PointOfInterest>>
            = poiRepository.getPointOfInterest(params.parkId, params.poiId, params.forceRefresh)
}

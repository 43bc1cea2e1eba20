/*
 * Use case streaming a park's details, wrapped in Resource, from the park repository.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class GetParkDetails @Inject constructor(private val repository: ParkRepository) :
    FlowableUseCase<GetParkDetails.Params, Resource<ParkDetails>> {

    /**
     * forceReload defaults to false, so a plain call may be served without a reload.
     */
    data class Params(val parkId: String, val forceReload: Boolean = false)

    /**
     * Lets callers pass the id without building Params, as GetParkDate does with
     * getParkDetails(parkId).
     */
    operator fun invoke(parkId: String, forceReload: Boolean = false) = execute(Params(parkId, forceReload))

    override fun execute(params: Params): Flowable<Resource<ParkDetails>> =
        repository.getParkDetails(params.parkId, params.forceReload)
}

/*
 * Streams the details of one park as Result values, keyed by park id and a force-reload flag.
 * Unlike the other park lookups here it returns a Flowable, so callers should expect repeated
 * emissions.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.model.v2.V2ParkDetails
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class GetV2ParkDetails @Inject constructor(private val repository: ParkRepository) :
    FlowableUseCase<GetV2ParkDetails.Params, Result<V2ParkDetails>> {

    /**
     * This builds Params from the two arguments, so callers don't construct it.
     */
    operator fun invoke(parkId: ParkId, forceReload: Boolean) = execute(Params(parkId, forceReload))

    data class Params(val parkId: ParkId, val forceReload: Boolean)

    override fun execute(params: Params): Flowable<Result<V2ParkDetails>> {
        return repository.getV2ParkDetails(params.parkId, params.forceReload)
    }
}

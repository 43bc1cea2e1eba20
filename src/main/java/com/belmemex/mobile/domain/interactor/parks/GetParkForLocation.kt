/*
 * Looks up the park matching a coordinate pair through the park repository. The Maybe can complete
 * without a value, which callers must handle separately from an error.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.MaybeUseCase
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class GetParkForLocation @Inject constructor(private val repository: ParkRepository) :
    MaybeUseCase<GetParkForLocation.Params, ParkDetails>() {

    /**
     * Latitude and longitude go to the repository in that order.
     */
    data class Params(val latitude: Double, val longitude: Double)

    override fun execute(params: Params): Maybe<ParkDetails> {
        return repository.getParkFromLocation(params.latitude, params.longitude)
    }
}

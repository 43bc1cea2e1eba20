/*
 * Use case forwarding to the park repository's Flowable of all parks, with no filtering or
 * mapping.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class GetAllParks @Inject constructor(private val repository: ParkRepository) :
    FlowableUseCase<Unit, List<Park>> {

    /**
     * Takes Unit, so callers use the no-argument invoke.
     */
    override fun execute(params: Unit): Flowable<List<Park>> = repository.getAllParks()
}

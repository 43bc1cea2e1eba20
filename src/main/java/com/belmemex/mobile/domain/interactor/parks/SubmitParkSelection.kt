/*
 * Records the park id the user picked through the park repository's setUsersParkId.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.CompletableUseCase
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class SubmitParkSelection @Inject constructor(private val repository: ParkRepository) :
    CompletableUseCase<SubmitParkSelection.Params>() {
    /**
     * This overload takes the id directly, skipping the Params wrapper, and has the same effect as
     * the override below.
     */
    fun execute(parkId: ParkId): Completable = repository.setUsersParkId(parkId)

    data class Params(val parkId: ParkId)

    /**
     * This is the entry point reached through the CompletableUseCase base type.
     */
    override fun execute(params: Params): Completable = repository.setUsersParkId(params.parkId)
}

package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

/**
 * The selected park's id, lowercased; empty when no park is selected.
 */
class GetSelectedParkId @Inject constructor(private val repository: ParkRepository) :
    FlowableUseCase<Unit, String> {

    override fun execute(params: Unit): Flowable<String> = repository.getSelectedParkId()
}
